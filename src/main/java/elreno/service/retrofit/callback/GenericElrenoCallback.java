package elreno.service.retrofit.callback;

/** The chained callback for a response type given only as a class. */
public class GenericElrenoCallback<T> extends ElrenoCallbackImpl<T> {

    public GenericElrenoCallback(final Class<T> clazz) {
        // the class only fixes T
    }
}
