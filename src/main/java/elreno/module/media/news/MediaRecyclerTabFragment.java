/*
 * Lists a media feed. newInstance stores the org id, the feed and the tab name as arguments,
 * parseArguments copies the first two into fields, and onViewCreated starts the first load.
 * onRefresh enqueues a Retrofit call with the fragment itself as the callback. onResponse replaces
 * the adapter's items and onFailure keeps them; both stop the spinner and show or hide the no-data
 * text. A tapped row hands its ContentObject to MediaUtil.
 */
package elreno.module.media.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sportinginnovations.elreno.core.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.module.media.MediaUtil;
import elreno.module.media.domain.ContentObject;
import elreno.service.retrofit.RetrofitMediaService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.ElrenoRecyclerAdapter;
import elreno.view.TabNameProvider;

/**
 * A headlines tab: the items of one of the org's media feeds, newest first as the feed gives them;
 * a tap opens the item (MediaUtil). Pull to refresh.
 */
public class MediaRecyclerTabFragment extends BaseModuleFragment implements SwipeRefreshLayout.OnRefreshListener, Callback<List<ContentObject>>, TabNameProvider {

    private static final String ORG_KEY = "orgId";
    private static final String MEDIA_KEY = "media";
    private static final String NAME_KEY = "name";

    private String mOrgId;
    private String mMedia;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mNoDataView;
    private ContentAdapter mAdapter;

    /**
     * The name goes only into the arguments, where getTabName reads it.
     */
    public static MediaRecyclerTabFragment newInstance(String orgId, String media, String name) {
        MediaRecyclerTabFragment fragment = new MediaRecyclerTabFragment();
        Bundle args = new Bundle();
        args.putString(ORG_KEY, orgId);
        args.putString(MEDIA_KEY, media);
        args.putString(NAME_KEY, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            mOrgId = arguments.getString(ORG_KEY);
            mMedia = arguments.getString(MEDIA_KEY);
        }
    }

    /** Read from the arguments: the pager asks before the fragment is created. */
    @Override
    public String getTabName() {
        return getArguments() == null ? null : getArguments().getString(NAME_KEY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_media_recycler, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mNoDataView = view.findViewById(R.id.noDataView);
        mNoDataView.setText(R.string.media_no_content);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ContentAdapter();
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling onRefresh directly does not show the spinner, so it is switched on first; the
        // callbacks switch it off.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Retrofit runs the request off the main thread and, on Android, delivers onResponse or
        // onFailure on the main thread, so those callbacks can touch views.
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(getContext(), RetrofitMediaService.class)
                .getMediaContent(mOrgId, mMedia).enqueue(this);
    }

    @Override
    public void onResponse(@NonNull Call<List<ContentObject>> call, @NonNull Response<List<ContentObject>> response) {
        // An HTTP error or an empty body goes through the failure path with a null throwable,
        // which leaves the current rows in place.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        // When isValid reports false, the views are left untouched.
        if (!isValid()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing before adding makes a refresh replace the list rather than add to it; an empty
        // feed leaves zero rows and shows the no-data text.
        mAdapter.clear();
        mAdapter.addAll(response.body());
        mAdapter.notifyDataSetChanged();
        mNoDataView.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<List<ContentObject>> call, Throwable t) {
        if (!isValid()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // The no-data text appears only when no earlier load left rows, so a failed refresh keeps
        // showing the old feed.
        mNoDataView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The throwable is null when the failure was passed on from onResponse.
        ElrenoLogger.showGenericError(getContext(), t);
    }

    private class ContentAdapter extends ElrenoRecyclerAdapter<ContentObject, RecyclerView.ViewHolder> {

        ContentAdapter() {
            super(new java.util.ArrayList<>());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_content_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each bind sets the name, the type's enum name (GALLERY, for example, or an empty
            // string when there is no type) and a click listener for this item, so a recycled row
            // never opens its previous item.
            ContentObject item = getItem(position);
            ((TextView) holder.itemView.findViewById(R.id.mediaContentName)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.mediaContentType)).setText(
                    item.getContentType() == null ? "" : item.getContentType().toString());
            holder.itemView.setOnClickListener(v -> MediaUtil.showMediaContent(requireActivity(), item));
        }
    }
}
