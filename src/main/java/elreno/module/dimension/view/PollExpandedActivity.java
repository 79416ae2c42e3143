/*
 * Shows a poll communication in a PollView from its layout. The base class receives or fetches the
 * poll data, builds the screen and manages the video of the poll view's player through the
 * lifecycle.
 */
package elreno.module.dimension.view;

import android.os.Bundle;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;

import elreno.module.video.ElrenoExoPlayerView;
import elreno.view.googleCard.PollView;

public class PollExpandedActivity extends CommunicationExpandedActivity<PollCommRowDescriptor> {

    private PollView mView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        withTransparentToolbar(findViewById(R.id.nestedScrollView), true);
    }

    @Override
    public int getContentResourceID() {
        return R.layout.base_poll_view_activity;
    }

    @Override
    protected void createScreen() {
        // The view is looked up on each build. Until then getVideoView returns null, so lifecycle
        // player calls made before the first build do nothing.
        mView = findViewById(R.id.pollView);
        if(mData != null && mView != null) {
            mView.setData(mData);
        }
    }

    @Override
    protected Class<PollCommRowDescriptor> getDataType() {
        return PollCommRowDescriptor.class;
    }

    @Override
    protected ElrenoExoPlayerView getVideoView() {
        // The poll view's own player is exposed so the base class can set it up, pause, resume and
        // release it.
        return mView != null ? mView.mElrenoExoPlayer : null;
    }
}
