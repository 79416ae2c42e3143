/*
 * Loads one Retrofit response into a RecyclerView and switches the screen between the list, an
 * error text and a configurable no-data view, each inside a pull-to-refresh container. Subclasses
 * supply the request through refresh(cacheControl) and the adapter through generateAdapter. The
 * fragment is its own Callback, so success and failure both end in onComplete, which picks the
 * visible state. Loads start on resume, or when the fragment becomes visible while resumed. A
 * response carrying a revalidate header triggers a second request whose outcome can show a
 * tap-to-refresh button that reloads from cache. Views bound in onCreateView must exist before any
 * callback arrives, because onComplete uses them without null checks.
 */
package elreno.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sportinginnovations.elreno.core.R;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.service.CacheControl;

public abstract class ElrenoRecyclerFragment<T, A extends ElrenoRecyclerAdapter> extends BaseModuleFragment implements Callback<T>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Resource ids; 0 means unset, which is how hasNoDataValues and the no-data button decide
     * whether to appear.
     */
    private int mErrorMessage, mErrorIcon, mNoDataStringResource, mNoDataDrawableResource, mNoDataButtonTextResource;
    private RecyclerView mRecycleView;
    private SwipeRefreshLayout mRecyclerPtrContainer, mErrorPtrContainer;
    /**
     * True until the first onComplete; it chooses the failure message in onFailure and is exposed
     * through isFirstLoad.
     */
    private boolean mFirst = true;
    private TextView mErrorTextView;
    private RecyclerView.OnScrollListener mScrollListener;
    private Button mNoDataButton;
    private View.OnClickListener mNoDataButtonOnClickListener;
    private ExtendedFloatingActionButton mTapRefreshButton;
    private TextView mNoData;
    private LinearLayout mNoDataWrapper;

    /**
     * Optional observer, notified after the fragment has updated its own views.
     */
    private Callback<T> mInternalCallback;
    /**
     * Receives the background revalidation response and ignores failures; created in onCreateView
     * because its handler touches the tap-refresh button.
     */
    private Callback<T> mShowTapRefreshIfUpdatedCallback;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies the overridable defaults into the setters; views are not inflated yet, so the
        // setters only store values.
        setErrorMessage(getErrorMessage());
        setErrorIconResourceId(getErrorIcon());
        setNoDataString(getNoDataString());
        setNoDataDrawable(getNoDataDrawable());
        setNoDataButtonText(getNoDataButtonText());
        setNoDataButtonOnClickListener(getNoDataButtonOnClick());
    }

    protected int getLayoutId() {
        return R.layout.view_descriptor_recycler_fragment;
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(getLayoutId(), container, false);
        mRecyclerPtrContainer = fragmentView.findViewById(R.id.recyclerPullToRefreshContainer);
        mRecyclerPtrContainer.setColorSchemeColors(ElrenoConfig.callToActionColor(getContext()));
        mRecyclerPtrContainer.setOnRefreshListener(this);
        mErrorPtrContainer = fragmentView.findViewById(R.id.errorPullToRefreshContainer);
        mErrorPtrContainer.setColorSchemeColors(ElrenoConfig.callToActionColor(getContext()));
        mErrorPtrContainer.setOnRefreshListener(this);
        mErrorTextView = fragmentView.findViewById(R.id.recyclerErrorTextView);
        // A zero id leaves the layout's own error text in place.
        if (mErrorMessage > 0) {
            mErrorTextView.setText(mErrorMessage);
        }
        mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(0, mErrorIcon, 0, 0);
        mRecycleView = fragmentView.findViewById(R.id.recyclerView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoDataWrapper = fragmentView.findViewById(R.id.errorNoDataWrapper);
        mNoData = fragmentView.findViewById(R.id.errorNoData);
        mNoDataButton = fragmentView.findViewById(R.id.errorNoDataButton);
        mTapRefreshButton = fragmentView.findViewById(R.id.tapRefreshButton);
        // Stays hidden until a revalidation response decides to show it.
        mTapRefreshButton.hide();
        mTapRefreshButton.setOnClickListener((view) -> refreshFromCache());
        // A listener set before the views existed is attached here; clearing first keeps exactly
        // one attached.
        if (mScrollListener != null) {
            mRecycleView.clearOnScrollListeners();
            mRecycleView.addOnScrollListener(mScrollListener);
        }

        mShowTapRefreshIfUpdatedCallback = new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                showTapRefreshOnResponse(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) { }
        };

        return fragmentView;
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress indicator stays up until onComplete hides it.
        showProgress();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Reads the incoming flag before super stores it; the method is final, so subclasses
        // change the behaviour through refreshOnVisible.
        refreshOnVisible(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void refreshOnVisible(boolean isVisibleToUser) {
        // Requires a resumed fragment; before that, onResume starts the load if the hint is
        // already true.
        if (isVisibleToUser && isResumed()) {
            onRefreshInternal();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) onRefreshInternal();
    }

    protected void onComplete() {
        mFirst = false;
        mRecyclerPtrContainer.setRefreshing(false);
        mErrorPtrContainer.setRefreshing(false);
        hideProgress();
        // No adapter (a failed first load), or an empty list with no no-data string, shows the
        // error text. An empty list with a no-data string shows the no-data view. A non-empty list
        // changes nothing, so a failure after data has loaded keeps the old rows and only shows a
        // message.
        if (mRecycleView.getAdapter() == null || (mRecycleView.getAdapter().getItemCount() == 0 && !hasNoDataValues())) {
            mNoDataWrapper.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.VISIBLE);
            showError();
        } else if (mRecycleView.getAdapter().getItemCount() == 0 && hasNoDataValues()) {
            mNoData.setText(mNoDataStringResource);
            if (mNoDataDrawableResource > 0) {
                mNoData.setCompoundDrawablesWithIntrinsicBounds(0, mNoDataDrawableResource, 0, 0);
            }
            // The button appears only when both its text and its listener are set.
            if (mNoDataButtonTextResource != 0 && mNoDataButtonOnClickListener != null) {
                mNoDataButton.setText(mNoDataButtonTextResource);
                mNoDataButton.setOnClickListener(mNoDataButtonOnClickListener);
                mNoDataButton.setVisibility(View.VISIBLE);
            } else {
                mNoDataButton.setVisibility(View.GONE);
            }
            mNoDataWrapper.setVisibility(View.VISIBLE);
            mErrorTextView.setVisibility(View.GONE);
            showError();
        }
    }

    private boolean hasNoDataValues() {
        return mNoDataStringResource != 0;
    }

    private void showError() {
        mRecyclerPtrContainer.setVisibility(View.GONE);
        mErrorPtrContainer.setVisibility(View.VISIBLE);
    }

    @CallSuper
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        boolean failure;
        if (response.isSuccessful()) {
            failure = false;

            // Starts before the views change, so the second request runs alongside this response's
            // handling.
            revalidateInBackground(response);

            mErrorPtrContainer.setVisibility(View.GONE);
            mRecyclerPtrContainer.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = mRecycleView.getAdapter();
            // The first success creates the adapter; later ones reuse it: clear, refill, notify.
            if (adapter == null) {
                mRecycleView.setAdapter(generateAdapter(response.body()));
            } else {
                A recyclerAdapter = (A) adapter;
                clearAdapter();
                addDataToAdapter(recyclerAdapter, response.body());
                updateAdapter();
            }
        } else {
            // An unsuccessful HTTP status is logged and routed through onFailure with a null
            // throwable.
            ElrenoLogger.showDebugMessage(getActivity(), response);
            failure = true;
        }

        if (failure) {
            onFailure(call, null);
        } else {
            onComplete();
        }

        // For an unsuccessful status, the internal callback gets onFailure (with null) from that
        // path and then this onResponse as well.
        if (mInternalCallback != null) mInternalCallback.onResponse(call, response);
    }

    private void revalidateInBackground(Response<T> response) {
        // Only the header's presence matters; its value is not read.
        if (response.headers().get("X-Ui-Revalidate") != null) {
            // Request again without a cache-control value; the result decides whether the tap-refresh button shows
            startRefresh(null, mShowTapRefreshIfUpdatedCallback);
        }
    }

    /**
     * Returning null skips the request, so no callback runs and onComplete is not reached for that
     * attempt.
     */
    public abstract Call<T> refresh(String cacheControl);

    protected abstract A generateAdapter(T withData);

    @Override
    public final void onRefresh() {
        // A swipe asks for a forced refresh and drops any pending tap-refresh prompt.
        startRefresh(CacheControl.FORCE_REFRESH);
        hideTapRefreshButton();
    }

    private void startRefresh(String cacheControl) {
        startRefresh(cacheControl, this);
    }

    /**
     * enqueue delivers the result asynchronously to the given callback.
     */
    private void startRefresh(String cacheControl, Callback<T> callback) {
        Call<T> refreshCall = refresh(cacheControl);
        if (refreshCall != null) refreshCall.enqueue(callback);
    }

    @CallSuper
    protected void addDataToAdapter(A adapter, T data) {
        // Only Collection bodies are added; other types add nothing unless a subclass overrides
        // this and calls super.
        if (data instanceof Collection) adapter.addAll((Collection) data);
    }

    @CallSuper
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // On the first load, 0 is passed as the message id; later loads pass the loading-failed
        // toast string.
        if (mFirst) {
            ElrenoLogger.showPrettyError(getActivity(), t, 0);
        } else {
            ElrenoLogger.showPrettyError(getActivity(), t, R.string.event_loading_failed_toast);
        }
        onComplete();

        if (mInternalCallback != null) mInternalCallback.onFailure(call, t);
    }

    /**
     * Usable before or after inflation; after it, the view updates at once.
     */
    public void setErrorIconResourceId(int resourceId) {
        mErrorIcon = resourceId;
        if (mErrorTextView != null) mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(0, mErrorIcon, 0, 0);
    }

    public void setErrorMessage(int errorMessage) {
        mErrorMessage = errorMessage;
        if (mErrorTextView != null) mErrorTextView.setText(mErrorMessage);
    }

    /**
     * Stored for onCreateView when no view exists yet; otherwise it replaces every listener on the
     * list right away.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        mScrollListener = scrollListener;
        if (mRecycleView != null) {
            mRecycleView.clearOnScrollListeners();
            mRecycleView.addOnScrollListener(mScrollListener);
        }
    }

    public void updateAdapter() {
        if (mRecycleView.getAdapter() != null) mRecycleView.getAdapter().notifyDataSetChanged();
    }

    protected A getAdapter() {
        return (A) mRecycleView.getAdapter();
    }

    protected RecyclerView getRecyclerView() {
        return mRecycleView;
    }

    protected SwipeRefreshLayout getPtrContainer() {
        return mRecyclerPtrContainer;
    }

    public void clearAdapter() {
        // Assumes the installed adapter is an ElrenoRecyclerAdapter.
        if (mRecycleView.getAdapter() != null) ((ElrenoRecyclerAdapter) mRecycleView.getAdapter()).clear();
    }

    public boolean isFirstLoad() {
        return mFirst;
    }

    /**
     * The no-data setters only store values; they take effect at the next onComplete.
     */
    public void setNoDataString(@StringRes int noData) {
        mNoDataStringResource = noData;
    }

    public void setNoDataDrawable(@DrawableRes int noDataDrawable) {
        mNoDataDrawableResource = noDataDrawable;
    }

    public void setNoDataButtonText(int stringResource) {
        mNoDataButtonTextResource = stringResource;
    }

    public void setNoDataButtonOnClickListener(View.OnClickListener listener) {
        mNoDataButtonOnClickListener = listener;
    }

    /**
     * The defaults below are read once, in onCreate; subclasses override them to configure the
     * empty and error states.
     */
    public int getNoDataButtonText() {
        return 0;
    }

    public View.OnClickListener getNoDataButtonOnClick() {
        return null;
    }

    public int getNoDataString() {
        return 0;
    }

    public int getNoDataDrawable() {
        return 0;
    }

    public int getErrorMessage() {
        return R.string.view_page_error_body;
    }

    public int getErrorIcon() {
        return R.drawable.team_failure;
    }

    public void setInternalCallback(Callback<T> internalCallback){
        this.mInternalCallback = internalCallback;
    }

    /**
     * Resume and visibility loads use the default cache control.
     */
    protected void onRefreshInternal() {
        startRefresh(CacheControl.DEFAULT);
        hideTapRefreshButton();
    }

    private void hideTapRefreshButton() {
        if (mTapRefreshButton != null && mTapRefreshButton.isShown()) mTapRefreshButton.hide();
    }

    /**
     * Sends the "only-if-cached" cache-control value and shows the swipe spinner while waiting;
     * the result arrives through this fragment's onResponse.
     */
    private void refreshFromCache() {
        mRecyclerPtrContainer.setRefreshing(true);
        startRefresh("only-if-cached");
        hideTapRefreshButton();
    }

    private void showTapRefreshOnResponse(Response<T> response) {
        okhttp3.Response raw = response.raw();
        // the cache is stale when the response came from the network with something other than 304 Not Modified
        boolean isCacheStale = raw.networkResponse() != null && raw.networkResponse().code() != 304;
        // Example: a network 200 gives stale true; with the default hasContentChanged it also
        // gives changed true, so the button shows. A 304, or an answer with no network response,
        // gives stale false, so any visible button hides.
        boolean hasContentChanged = isCacheStale && response.isSuccessful() && hasContentChanged(response);
        // Skipped when the fragment is not visible or is detached; otherwise the button changes
        // run on the UI thread.
        if (getUserVisibleHint() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mTapRefreshButton != null) {
                    if (!isCacheStale && mTapRefreshButton.isShown()) {
                        mTapRefreshButton.hide();
                    } else if (hasContentChanged && !mTapRefreshButton.isShown()) {
                        mTapRefreshButton.show();
                    } else if (isCacheStale && response.isSuccessful() && !hasContentChanged) {
                        if (mTapRefreshButton.isShown()) mTapRefreshButton.hide();
                        refreshFromCache(); // cached content is latest page content without request going to network
                    }
                }
            });
        }
    }

    /**
     * Returning true makes every fresh network 200 show the button; override this to compare the
     * new content with what is displayed.
     */
    protected boolean hasContentChanged(Response<T> response) {
        return true;
    }
}
