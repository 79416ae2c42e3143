package elreno.paging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sportinginnovations.elreno.core.R;

import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.module.main.view.ElrenoViewHolder;

/**
 * Generic implementation for {@link BaseModuleFragment} that supports a pull to refresh {@link RecyclerView} with a
 * {@link PagedListAdapter} as the list adapter.
 *
 * @param <T> the type of data this fragment will contain.
 */
public abstract class BasePagedFragment<T> extends BaseModuleFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Default number of items per page, used unless getPageCount() is overridden.
     */
    private static final int BASE_PAGE_COUNT = 15;

    private LiveData<PagedList<T>> mLivePagedList;
    private LiveData<DataSourceStatus> mStatusLiveData;
    protected PagedListAdapter<T, ?> mPagedAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mNoDataView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pull_to_refresh_container, container, false);

        mRefreshLayout = view.findViewById(R.id.pullToRefreshContainer);
        mRecyclerView = view.findViewById(R.id.pullToRefreshList);
        mNoDataView = view.findViewById(R.id.noData);

        setupAdapter();

        mRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onRefresh() {
        initializePages();
    }

    private void setupAdapter() {
        mPagedAdapter = getAdapter();
        mRecyclerView.setAdapter(mPagedAdapter);
        initializePages();
    }

    private void initializePages() {
        // The spinner turns on before anything loads, so both the first load and a pull to refresh
        // show progress until a status arrives.
        mRefreshLayout.setRefreshing(true);

        if (mLivePagedList != null) {
            mLivePagedList.removeObservers(this);
        }
        if (mStatusLiveData != null) {
            mStatusLiveData.removeObservers(this);
        }

        // Each call builds a new factory and LiveData, so a refresh always restarts paging from
        // the first page instead of invalidating the current source.
        ElrenoDataSourceFactory<String, T> dataSourceFactory = new ElrenoDataSourceFactory<>(this::createDataSource);

        mLivePagedList = new LivePagedListBuilder<>(dataSourceFactory, getPageConfig()).build();
        mLivePagedList.observe(this, this::updateList);
        // switchMap follows whichever DataSource the factory created last, so a source created
        // after invalidation keeps feeding statusObserver.
        mStatusLiveData = Transformations.switchMap(
                dataSourceFactory.getLiveDataSource(),
                this::getStatusFromDataSource
        );
        mStatusLiveData.observe(this, this::statusObserver);
    }

    private void updateList(PagedList<T> updatedList) {
        // Lists that arrive while isValid() is false are dropped, not queued.
        if (isValid()) {
            mPagedAdapter.submitList(updatedList);
        }
    }

    /**
     * A source that does not extend BaseElrenoItemKeyedDataSource is logged and gets an empty
     * LiveData that never emits, so statusObserver is never called for it.
     */
    private LiveData<DataSourceStatus> getStatusFromDataSource(DataSource<String, T> dataSource) {
        if (dataSource instanceof BaseElrenoItemKeyedDataSource) {
            return ((BaseElrenoItemKeyedDataSource)dataSource).getStatus();
        } else {
            ElrenoLogger.showDebugMessage(getApplicationContext(), new ClassNotFoundException(getString(R.string.data_source_not_implemented, dataSource.getClass().getSimpleName())));
            return new MutableLiveData<>();
        }
    }

    private void statusObserver(DataSourceStatus dataSourceStatus) {
        switch (dataSourceStatus) {
            case LOADING:
                mRefreshLayout.setRefreshing(true);
                break;
            case DONE:
                doneRefreshing();
                // DONE can only hide the empty view, never show it. Showing the message is left to
                // EMPTY.
                if (mPagedAdapter.getItemCount() > 0) {
                    mNoDataView.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                // EMPTY shows its message only when nothing has loaded. If a later page comes back
                // empty after earlier pages loaded, the list stays visible.
                if (mPagedAdapter.getItemCount() == 0) {
                    mNoDataView.setVisibility(View.VISIBLE);
                    mNoDataView.setText(dataSourceStatus.getMessage());
                } else {
                    mNoDataView.setVisibility(View.GONE);
                }
                doneRefreshing();
                break;
            case ERROR:
                ElrenoLogger.showGenericError(getActivity(), dataSourceStatus.getMessage());
                doneRefreshing();
                break;
        }
    }

    private void doneRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * @return the {@link PagedList.Config} used for the PagedListAdapter.  You get free rein on what the page size is, if you want placeholders added, etc
     */
    protected PagedList.Config getPageConfig() {
        // Placeholders are off, so getItemCount() counts only loaded items. The empty checks in
        // statusObserver rely on this.
        return new PagedList.Config.Builder()
                .setPageSize(getPageCount())
                .setEnablePlaceholders(false)
                .build();
    }

    /**
     * This is the default page size of 15.  Override to impact how many items at a time will be requested from the DataSource
     *
     * @return the number of items that should be pulled at a time.
     */
    protected int getPageCount() {
        return BASE_PAGE_COUNT;
    }

    /**
     * @return the new {@link BaseElrenoItemKeyedDataSource} that communicates with the service to grab the data and will be paged.
     */
    protected abstract BaseElrenoItemKeyedDataSource<String, T> createDataSource();

    /**
     * @return a new {@link PagedListAdapter} to be used to display the data.  This is the adapter that will be paged.
     */
    protected abstract PagedListAdapter<T, ElrenoViewHolder<T>> getAdapter();
}
