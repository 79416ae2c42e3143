/*
 * Shows the fancam galleries fetched from the Fan360 service for the configured organization in a
 * vertical list with pull-to-refresh. Every resume and every swipe sends a new request, with this
 * activity as the callback. A successful non-empty result fills or refreshes the adapter, and an
 * empty one shows the no-data view. An unsuccessful response or a network failure reports a
 * generic error and shows the no-data view. The progress indicator shown at creation is hidden
 * when a result arrives.
 */
package elreno.module.fancam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sportinginnovations.fan360.GalleryContent;
import com.sportinginnovations.elreno.core.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitAccountService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public class FancamGalleriesActivity extends ModuleActivity implements SwipeRefreshLayout.OnRefreshListener, Callback<List<GalleryContent>> {

    private TextView mNoDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FancamRecyclerAdapter mAdapter;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_media_recycler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNoDataView = findViewById(R.id.noDataView);

        if (mNoDataView != null) {
            mNoDataView.setText(R.string.fancam_galleries_no_data);
            // Places the no-photos icon above the message text.
            mNoDataView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.media_no_photos_icon, 0, 0);
        }

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(ElrenoConfig.callToActionColor(this));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Progress stays visible until the first response. The first request itself is sent from
        // onResume, not here.
        showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first one after onCreate.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Call call = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitAccountService.class)
                .getFancamGalleries(ElrenoConfig.organizationMnemonic());
        // Asynchronous: onResponse or onFailure on this activity receives the result.
        call.enqueue(this);
    }

    private void showNoDataView() {
        mRecyclerView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<GalleryContent>> call, Response<List<GalleryContent>> response) {
        if (response.isSuccessful()) {
            hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty list hides the recycler and shows the no-data message instead of an empty
            // list.
            if (response.body().isEmpty()) {
                showNoDataView();
            }
            else {
                updateForData(response.body());
            }
        }
        else {
            // A non-2xx status takes the failure path with a null throwable, so it is reported
            // like a network error.
            onFailure(call, null);
        }
    }

    private void updateForData(List<GalleryContent> items) {
        mNoDataView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // The adapter is created once. Later refreshes replace its contents and notify, which
        // keeps the same adapter attached to the RecyclerView.
        if (mAdapter == null) {
            mAdapter = new FancamRecyclerAdapter(items);
            mRecyclerView.setAdapter(mAdapter);
        }
        else {
            mAdapter.clear();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<GalleryContent>> call, Throwable t) {
        ElrenoLogger.showGenericError(this, t);
        // Previously loaded items are hidden on failure, not kept on screen.
        showNoDataView();
        hideProgress();
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
