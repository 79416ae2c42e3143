package elreno.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.module.dimension.view.CommunicationExpandedActivity;
import elreno.module.dimension.view.CommunicationInfoDetailActivity;

/**
 * A message's video: played, its controls show, and its player goes full screen and comes back as
 * one player; a message without a video shows no player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        new ImageLoaderInitializer().init(backend.context);
        backend.signUp("ada@example.org");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CommunicationInfoDetailActivity open(String id) {
        CommunicationInfoDetailActivity activity = Robolectric.buildActivity(CommunicationInfoDetailActivity.class,
                new Intent(backend.context, CommunicationInfoDetailActivity.class)
                        .putExtra(CommunicationExpandedActivity.COMMUNICATION_ID, id)).setup().get();
        TextView title = activity.findViewById(R.id.communicationDetailTitle);
        Fan360Backend.await(() -> title.getText().length() > 0);
        return activity;
    }

    @Test
    public void aPlayingVideoGoesFullScreenWithItsPlayerAndBack() {
        CommunicationInfoDetailActivity detail = open("m3");
        ElrenoExoPlayerView video = detail.findViewById(R.id.elrenoExoPlayerView);
        assertEquals(View.VISIBLE, video.getVisibility());
        Player player = ((PlayerView) detail.findViewById(R.id.exoPlayerView)).getPlayer();
        assertNotNull(player);

        // Played, as the player's own controls do: the view's controls show.
        player.setPlayWhenReady(true);
        assertEquals(View.VISIBLE, video.findViewById(R.id.fullscreenButton).getVisibility());
        video.findViewById(R.id.fullscreenButton).performClick();
        Intent fullScreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExoPlayerFullscreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        ExoPlayerFullscreenActivity full = Robolectric.buildActivity(ExoPlayerFullscreenActivity.class, fullScreen).setup().get();
        assertSame(player, ((PlayerView) full.findViewById(R.id.exoPlayerView)).getPlayer());
        assertTrue(player.isPlaying());

        full.findViewById(R.id.fullscreenButton).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void aMessageWithoutVideoShowsNoPlayer() {
        CommunicationInfoDetailActivity detail = open("m1");
        assertEquals(View.GONE, detail.findViewById(R.id.elrenoExoPlayerView).getVisibility());
    }
}
