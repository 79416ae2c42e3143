package elreno.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import elreno.java8.ElrenoSupplier;

/**
 * Custom DataSource.Factory that allows for the DataSource to only be retrieved on request.
 * getLiveDataSource() and create() return the same DataSource object.
 *
 * @param <T> the type of key used to identify the contents in the DataSource.
 * @param <K> the type of data that the DataSource will provide.
 */
public class ElrenoDataSourceFactory<T, K> extends DataSource.Factory<T, K> {

    /**
     * Always holds the most recently created source. postValue is used because Paging may call
     * create() off the main thread.
     */
    private MutableLiveData<DataSource<T, K>> liveDataSource = new MutableLiveData<>();
    private final ElrenoSupplier<DataSource<T, K>> supplier;

    /**
     * @param supplier to return the data source.
     */
    public ElrenoDataSourceFactory(ElrenoSupplier<DataSource<T, K>> supplier) {
        this.supplier = supplier;
    }

    @NonNull
    @Override
    public DataSource<T, K> create() {
        // Paging calls create() again after each invalidation. Every new source is posted so
        // getLiveDataSource() observers move to it.
        DataSource<T, K> dataSource = supplier.get();
        liveDataSource.postValue(dataSource);
        return dataSource;
    }

    /**
     * @return the created DataSource as LiveData
     */
    public LiveData<DataSource<T, K>> getLiveDataSource() {
        return liveDataSource;
    }
}
