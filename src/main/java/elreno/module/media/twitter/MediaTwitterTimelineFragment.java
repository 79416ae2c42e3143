/*
 * Shows a Twitter user timeline in a pull-to-refresh list. Each refresh starts a TimelineTask,
 * which fetches the timeline of the stored screen name through twitter4j on a background thread.
 * The task hands the statuses, or the caught TwitterException, to showTimeline on the main thread.
 * showTimeline replaces the adapter's rows on success, reports the error on failure, and shows the
 * no-data text when no rows remain.
 */
package elreno.module.media.twitter;

import android.content.Context;
import android.os.AsyncTask;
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

import java.util.ArrayList;
import java.util.List;

import twitter4j.Status;
import twitter4j.TwitterException;

import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.module.media.MediaUtil;
import elreno.util.TwitterUtil;
import elreno.view.ElrenoRecyclerAdapter;

/**
 * The Twitter tab of the media screen: the org's timeline (its mnemonic as the screen name), each
 * tweet with its author and age. Pull to refresh.
 */
public class MediaTwitterTimelineFragment extends BaseModuleFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the org mnemonic, which parseArguments reads back as the screen name.
     */
    private static final String ORG_KEY = "orgId";

    private String mScreenName;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mNoDataView;
    private TweetAdapter mAdapter;

    public static MediaTwitterTimelineFragment newInstance(String orgMnemonic) {
        MediaTwitterTimelineFragment fragment = new MediaTwitterTimelineFragment();
        Bundle args = new Bundle();
        args.putString(ORG_KEY, orgMnemonic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            mScreenName = arguments.getString(ORG_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_media_recycler, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mNoDataView = view.findViewById(R.id.noDataView);
        mNoDataView.setText(R.string.media_no_tweets);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TweetAdapter();
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A direct onRefresh call shows no spinner, so it is turned on here; showTimeline turns it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // An AsyncTask instance runs only once, so every refresh builds a new one; the task gets
        // the application context for the Twitter client.
        new TimelineTask(requireContext().getApplicationContext(), mScreenName, this).execute();
    }

    void showTimeline(List<Status> statuses, TwitterException error) {
        if (!isValid()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list means the fetch failed: the old rows stay and only the error is shown.
        if (statuses != null) {
            mAdapter.clear();
            mAdapter.addAll(statuses);
            mAdapter.notifyDataSetChanged();
        } else {
            ElrenoLogger.showGenericError(getContext(), error);
        }
        // Checked after either branch, so a failed first load shows the no-tweets text while a
        // failed refresh keeps the previous timeline.
        mNoDataView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, so it holds no implicit reference to the fragment; the fragment it reports to is
     * passed in explicitly.
     */
    private static class TimelineTask extends AsyncTask<Void, Void, List<twitter4j.Status>> {
        private final Context mContext;
        private final String mScreenName;
        private final MediaTwitterTimelineFragment mFragment;
        private TwitterException mError;

        TimelineTask(Context context, String screenName, MediaTwitterTimelineFragment fragment) {
            mContext = context;
            mScreenName = screenName;
            mFragment = fragment;
        }

        @Override
        protected List<twitter4j.Status> doInBackground(Void... voids) {
            try {
                return TwitterUtil.getApplicationTwitter(mContext).getUserTimeline(mScreenName);
            } catch (TwitterException e) {
                // Only TwitterException is caught. The error is kept in a field because
                // doInBackground can return only the list, and AsyncTask makes the field visible
                // to onPostExecute on the main thread.
                mError = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<twitter4j.Status> statuses) {
            // Runs on the main thread; statuses is null after a caught exception, and mError then
            // holds it.
            mFragment.showTimeline(statuses, mError);
        }
    }

    private static class TweetAdapter extends ElrenoRecyclerAdapter<Status, RecyclerView.ViewHolder> {

        TweetAdapter() {
            super(new ArrayList<>());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_content_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The tweet text goes in the name field, and the type field gets the format string
            // filled with the author's screen name and MediaUtil's elapsed-time text for the
            // tweet's creation date.
            Status status = getItem(position);
            ((TextView) holder.itemView.findViewById(R.id.mediaContentName)).setText(status.getText());
            ((TextView) holder.itemView.findViewById(R.id.mediaContentType)).setText(holder.itemView.getContext().getString(
                    R.string.media_tweet_author, status.getUser().getScreenName(), MediaUtil.socialElapsedSinceDate(status.getCreatedAt())));
        }
    }
}
