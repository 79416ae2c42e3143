package elreno.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.ItemKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import elreno.service.ElrenoError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A data source whose pages come from a service answer holding a list.
 *
 * @param <K> the item key
 * @param <V> the item
 * @param <R> the service answer
 */
public abstract class ElrenoListDataSource<K, V, R extends ElrenoListDataSource.ListResponse<V>>
        extends BaseElrenoItemKeyedDataSource<K, V> {

    /** A service answer that holds one page of items. */
    public interface ListResponse<V> {
        List<V> getList();
    }

    /** One page: the items after afterKey, or before beforeKey, or the first page when both are null. */
    protected abstract Call<R> performRequest(K afterKey, K beforeKey, int loadSize);

    /** The message shown when the first page is empty. */
    @Nullable
    protected abstract String getEmptyStateTextFromResponse(R parsedResponse);

    /** Hands the page on (an empty one on failure) and reports LOADING, then DONE, EMPTY or ERROR. */
    protected Callback<R> createCallback(@NonNull final ItemKeyedDataSource.LoadCallback<V> callback) {
        postStatus(DataSourceStatus.LOADING, null);
        return new Callback<R>() {
            @Override
            public void onResponse(final Call<R> call, final Response<R> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new ElrenoError(response));
                    return;
                }
                final List<V> items = response.body().getList() == null ? new ArrayList<>() : response.body().getList();
                callback.onResult(items);
                if (items.isEmpty()) {
                    postStatus(DataSourceStatus.EMPTY, getEmptyStateTextFromResponse(response.body()));
                } else {
                    postStatus(DataSourceStatus.DONE, null);
                }
            }

            @Override
            public void onFailure(final Call<R> call, final Throwable t) {
                // An empty page, so that the list no longer shows what an earlier source loaded.
                callback.onResult(new ArrayList<>());
                postStatus(DataSourceStatus.ERROR, t == null ? null : t.getMessage());
            }
        };
    }
}
