package elreno.paging;

/** Where a paged data source stands; EMPTY and ERROR carry the message to show. */
public enum DataSourceStatus {
    LOADING, DONE, EMPTY, ERROR;

    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    DataSourceStatus withMessage(final String message) {
        mMessage = message;
        return this;
    }
}
