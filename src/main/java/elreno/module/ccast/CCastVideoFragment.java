/*
 * Plays channel videos: setData fills a publication list and, on the first load, selects the first
 * publication after a short delay; selections load the publication into the player and the
 * thumbnail dialog. Once laid out, the player is sized to a 16:9 box across the screen width.
 * Tapping the player's video-select control pauses playback, forces landscape and opens the
 * thumbnail dialog; cancelling it resumes playback if it had been playing, and dismissing it
 * releases the orientation lock. Empty data shows the no-data view in portrait, as do failures on
 * the first load; later failures show a generic error.
 */
package elreno.module.ccast;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastChannel;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastVideoAsset;

import elreno.ElrenoConfig;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;

public class CCastVideoFragment extends BaseModuleFragment
    implements ViewTreeObserver.OnGlobalLayoutListener, CCastAdapter.OnCCastPublicationSelectedListener {
    private CCastVideoPlayer mVideoPlayer;
    private SwipeRefreshLayout mSwipeLayout;
    private View mNoData;
    private RecyclerView mRecycler;
    private View mVideoContent;
    private CCastDialogOverlay mVideoThumbDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ccast_video_fragment, container, false);

        mSwipeLayout = v.findViewById(R.id.pullToRefreshContainer);
        mRecycler = v.findViewById(R.id.pullToRefreshList);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setItemAnimator(new CCastItemAnimator());
        mSwipeLayout.setColorSchemeColors(ElrenoConfig.callToActionColor(getContext()));
        mVideoPlayer = v.findViewById(R.id.videoPlayer);

        mVideoPlayer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mNoData = v.findViewById(R.id.noDataView);
        mVideoContent = v.findViewById(R.id.videoContent);
        mVideoThumbDialog = new CCastDialogOverlay(getContext());
        mVideoThumbDialog.setOnCastPublicationSelectedListener(this);

        mVideoPlayer.setVideoSelectOnClickListener(new View.OnClickListener() {
            // Records whether the player was running when the dialog opened, for the cancel
            // listener.
            public boolean playing;
            @Override
            public void onClick(View view) {
                // Posted to run after the click has been handled.
                view.post(mVideoPlayer::hideOverlays);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mVideoThumbDialog.show();
                playing = mVideoPlayer.isPlaying();
                if (mVideoPlayer.isPlaying()) {
                    mVideoPlayer.pause();
                }
                // Dismiss also follows a cancel, so the orientation lock is released either way.
                mVideoThumbDialog.setOnDismissListener(dialog ->
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
                // On cancel, playback resumes only if it was running; otherwise the overlays
                // hidden above are shown again.
                mVideoThumbDialog.setOnCancelListener(dialog -> {
                    if (playing) {
                        mVideoPlayer.start();
                    } else {
                        mVideoPlayer.showOverlays();
                    }
                });
            }
        });
        return v;
    }

    public void setData(CCastChannel data, boolean first) {
        if (!data.publications.isEmpty()) {
            // The first data creates the adapter; later data replaces the contents of the same
            // adapter.
            if (mRecycler.getAdapter() == null) {
                mRecycler.setAdapter(new CCastAdapter(data, this));
            } else {
                CCastAdapter adapter = (CCastAdapter) mRecycler.getAdapter();
                adapter.clear();
                adapter.addAll(data.publications);
                adapter.notifyDataSetChanged();
            }
            if (first) {
                // Only on the first load is the first publication selected automatically, 50 ms
                // later, with skip false so it loads into the player.
                new Handler().postDelayed(() -> onCCastPublicationSelected(data.publications.get(0), false), 50);
            }
            mSwipeLayout.setRefreshing(false);
            mVideoContent.setVisibility(View.VISIBLE);
            // The no-data view locked portrait, so leaving it releases that lock.
            if (mNoData.getVisibility() == View.VISIBLE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            mNoData.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.VISIBLE);
        } else {
            mSwipeLayout.setRefreshing(false);
            showNoData();
        }
    }

    @Override
    public void onGlobalLayout() {
        if (mVideoPlayer != null) {
            // Extract current width and set height to 9/16*width
            float px = getResources().getDisplayMetrics().widthPixels / 16f;
            mVideoPlayer.getLayoutParams().height = (int) (px * 9);
            // Removed after the first layout pass, so the height is set only once.
            mVideoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void showNoData() {
        // Portrait stays locked until setData releases it when publications arrive.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.stopPlayback();
        }
        hideProgress();
        mNoData.setVisibility(View.VISIBLE);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeLayout.setOnRefreshListener(listener);
    }

    /**
     * Called everytime the data fetch has a failure.
     */
    public void onFailure(boolean first) {
        mSwipeLayout.setRefreshing(false);
        hideProgress();
        // On the first load the no-data view replaces the content; later failures keep the current
        // content and show an error.
        if (first) {
            showNoData();
        } else {
            ElrenoLogger.showOopsError(getApplicationContext());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the list is hidden and any refresh spinner stopped, leaving only the
            // player.
            mSwipeLayout.setVisibility(View.GONE);
            mSwipeLayout.setRefreshing(false);
            mVideoPlayer.setHorizontal();
        } else {
            mVideoPlayer.setVertical();
            mSwipeLayout.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCCastPublicationSelected(CCastPublication publication, boolean skip) {
        // A repeat selection arrives with skip true and leaves the player and dialog unchanged.
        if (!skip) {
            mVideoPlayer.setCCastPublication(publication);
            mVideoThumbDialog.setPublication(publication);
        }
    }

    @Override
    public void onCCastVideoAssetSelected(CCastVideoAsset asset, boolean skip) {
        if (!skip) {
            mVideoPlayer.setCCastVideoAsset(asset);
        }
    }
}
