/*
 * Adds to ItemKeyedDataSource a LiveData of DataSourceStatus, which subclasses update through
 * postStatus from any thread. Each status carries an optional message for the screen to show.
 */
package elreno.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

/** An item-keyed data source that reports its status while it loads. */
public abstract class BaseElrenoItemKeyedDataSource<K, V> extends ItemKeyedDataSource<K, V> {

    private final MutableLiveData<DataSourceStatus> mStatus = new MutableLiveData<>();

    public LiveData<DataSourceStatus> getStatus() {
        return mStatus;
    }

    protected void postStatus(final DataSourceStatus status, final String message) {
        mStatus.postValue(status.withMessage(message));
    }
}
