/*
 * Tests video playback in a message's detail screen and in the Alerts page's video card, under
 * Robolectric. Before each test, setUp builds a backend, initialises the image loader on its
 * context and signs a user up; tearDown stops the backend. The open helper starts
 * CommunicationInfoDetailActivity for a message id and waits for its title. The full-screen checks
 * take the intent recorded by the fullscreen button, build ExoPlayerFullscreenActivity from it,
 * and assert that it holds the very same Player instance. The Alerts test drives the home
 * activity's lifecycle by hand so that it can pause, resume and destroy the page around full
 * screen.
 */
package elreno.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.TabConfigTypeCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.module.alerts.NotificationRecyclerFragment;
import elreno.module.dimension.view.CommunicationExpandedActivity;
import elreno.module.dimension.view.CommunicationInfoDetailActivity;
import elreno.setting.ElrenoSettings;

/**
 * A message's video: played, its controls show, and its player goes full screen and comes back as
 * one player; a message without a video shows no player; the Alerts page's video card plays as the
 * Settings' autoplay allows and gets its player back from full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // Initialised on the backend's context before any activity of the test is built.
        new ImageLoaderInitializer().init(backend.context);
        // Every test runs with a user signed up under this address.
        backend.signUp("ada@example.org");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CommunicationInfoDetailActivity open(String id) {
        // The message id travels as the COMMUNICATION_ID extra. setup() takes the activity through
        // creation to resumed before its views are queried.
        CommunicationInfoDetailActivity activity = Robolectric.buildActivity(CommunicationInfoDetailActivity.class,
                new Intent(backend.context, CommunicationInfoDetailActivity.class)
                        .putExtra(CommunicationExpandedActivity.COMMUNICATION_ID, id)).setup().get();
        TextView title = activity.findViewById(R.id.communicationDetailTitle);
        // The title stays empty until the message is shown, so waiting for any text gives the
        // message time to load.
        Fan360Backend.await(() -> title.getText().length() > 0);
        return activity;
    }

    @Test
    public void aPlayingVideoGoesFullScreenWithItsPlayerAndBack() {
        // "m3" is a message whose player view must be VISIBLE, and whose PlayerView must already
        // hold a player.
        CommunicationInfoDetailActivity detail = open("m3");
        ElrenoExoPlayerView video = detail.findViewById(R.id.elrenoExoPlayerView);
        assertEquals(View.VISIBLE, video.getVisibility());
        Player player = ((PlayerView) detail.findViewById(R.id.exoPlayerView)).getPlayer();
        assertNotNull(player);

        // Played, as the player's own controls do: the view's controls show.
        player.setPlayWhenReady(true);
        assertEquals(View.VISIBLE, video.findViewById(R.id.fullscreenButton).getVisibility());
        video.findViewById(R.id.fullscreenButton).performClick();
        // Robolectric only records the started intent. The test builds the full-screen activity
        // from it itself.
        Intent fullScreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExoPlayerFullscreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        ExoPlayerFullscreenActivity full = Robolectric.buildActivity(ExoPlayerFullscreenActivity.class, fullScreen).setup().get();
        // assertSame checks for one shared instance, not an equal copy: the full screen plays on
        // the detail's player.
        assertSame(player, ((PlayerView) full.findViewById(R.id.exoPlayerView)).getPlayer());
        assertTrue(player.isPlaying());

        // The full-screen activity's own fullscreen button must finish it.
        full.findViewById(R.id.fullscreenButton).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void aMessageWithoutVideoShowsNoPlayer() {
        // "m1" has no video, so the whole player view must be GONE.
        CommunicationInfoDetailActivity detail = open("m1");
        assertEquals(View.GONE, detail.findViewById(R.id.elrenoExoPlayerView).getVisibility());
    }

    /** The Alerts page's video card, once the page has loaded and its list is laid out. */
    private static ElrenoExoPlayerView alertsVideo(AppCompatActivity home) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // A one-element array, because the lambda below cannot assign a local variable.
        ElrenoExoPlayerView[] video = new ElrenoExoPlayerView[1];
        Fan360Backend.await(() -> {
            // Each poll moves the main looper's clock on by 50 ms, so that posted work and the
            // list's layout can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The list may be null before the page is in place; the loop then checks no children
            // and the poll fails.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View player = list.getChildAt(i).findViewById(R.id.communicationVideo);
                // Every laid-out child with a VISIBLE communicationVideo is assigned, so the last
                // such child in the list wins.
                if (player != null && player.getVisibility() == View.VISIBLE) {
                    video[0] = (ElrenoExoPlayerView) player;
                }
            }
            return video[0] != null;
        });
        return video[0];
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAlertsVideoCardPlaysAsAutoplayAllowsAndComesBackFromFullScreen() {
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), so the views inflated during creation use it.
        home.get().setTheme(R.style.ElrenoTheme);
        home.setup();
        NotificationRecyclerFragment alerts = new NotificationRecyclerFragment();
        TabConfig tab = new TabConfig();
        // The NOTIFICATIONS type makes the fragment the Alerts page.
        tab.type = TabConfigTypeCode.NOTIFICATIONS;
        alerts.configureTab(tab);
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, alerts).commitNow();
        ElrenoExoPlayerView video = alertsVideo(home.get());
        Player player = ((PlayerView) video.findViewById(R.id.exoPlayerView)).getPlayer();
        // On mobile data without the Settings' autoplay, the card waits for its Play button.
        assertFalse(player.isPlaying());

        // With mobile autoplay allowed, the pause and resume give the card a fresh resume after
        // the setting changes. The test then waits for playback to start.
        ElrenoSettings.getInstance(backend.context).setAutoPlayOnMobile(true);
        home.pause().resume();
        Fan360Backend.await(player::isPlaying);

        video.findViewById(R.id.fullscreenButton).performClick();
        // Home is paused before the full-screen activity is built, as it is when another activity
        // covers it on a device.
        home.pause();
        ActivityController<ExoPlayerFullscreenActivity> full = Robolectric.buildActivity(ExoPlayerFullscreenActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        full.get().findViewById(R.id.fullscreenButton).performClick();
        // The full screen is fully torn down before home resumes, so the card takes its player
        // back on resume.
        full.pause().stop().destroy();
        home.resume();
        // After returning, the card's view holds the same player, and that player is still
        // playing.
        assertSame(player, ((PlayerView) video.findViewById(R.id.exoPlayerView)).getPlayer());
        assertTrue(player.isPlaying());
        // The page's list goes, and with it the card's player.
        home.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
