/*
 * Builds the event-day page as the app does: fetches its view descriptors through the Retrofit
 * view-page service, makes a DescribedView for each and adds them in order to a vertical
 * LinearLayout in a plain Activity. Tests pick a radio card by its place among the RadioView
 * children, press its play toggle, then wait on the card's action text before checking players or
 * RadioService. A ShadowMediaPlayer create listener collects every player made, so a test can read
 * the source and state of the newest one, or see that none was made.
 */
package elreno.module.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.graphics.ColorUtils;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import elreno.ElrenoConfig;
import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.module.media.view.RadioCardView;
import elreno.module.media.view.RadioService;
import elreno.service.retrofit.RetrofitViewPageService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.start.AppHost;
import elreno.util.ViewDescriptorUtils;
import elreno.view.described.DescribedView;
import elreno.view.described.RadioView;

/**
 * The game-day page's radios: a playlist's first stream plays in the radio service and goes on in
 * its notification off screen; one that plays only at the venue asks for the location first.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioCardTest {

    private Fan360Backend backend;
    private Activity activity;
    private LinearLayout page;
    /**
     * Filled in creation order by the listener set in setUp, so the last entry is the newest
     * player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        new ImageLoaderInitializer().init(backend.context);
        // Registered before any card exists, so no player made by the page escapes the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shown, as a device's window is: a card off screen is one whose window is gone.
        AppHost.showWindow(activity);
        page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(page);
        // execute makes the call synchronously, so the page is complete before any test runs.
        for (ViewDescriptor descriptor : RetrofitFan360ServiceProvider
                .getRetrofitServiceForClass(activity, RetrofitViewPageService.class)
                .getViewPageConfigByType(ElrenoConfig.organizationMnemonic(), "ELRENO_EVENT_DAY", null)
                .execute().body().viewDescriptors) {
            DescribedView view = ViewDescriptorUtils.generateDescribedViewForDescriptor(activity, descriptor);
            view.init(descriptor);
            page.addView(view);
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The page's radios in their order: the game's, then the stadium's. */
    private RadioCardView radio(int index) {
        for (int i = 0; i < page.getChildCount(); i++) {
            // index is lowered only on RadioView children; worked through for radio(1): the first
            // radio sees 1 == 0 fail and leaves index at 0, the second sees 0 == 0 and is
            // returned. The card is the RadioView's first child.
            if (page.getChildAt(i) instanceof RadioView && index-- == 0) {
                return (RadioCardView) ((RadioView) page.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("No radio " + index);
    }

    /**
     * The tests read this text as the sign of the card's play state.
     */
    private static String action(RadioCardView card) {
        return ((TextView) card.findViewById(R.id.actionText)).getText().toString();
    }

    @Test
    public void aPlaylistsFirstStreamPlaysAndGoesOnInTheNotificationOffScreen() {
        // Index 0 is the game's radio, the first on the page.
        RadioCardView card = radio(0);
        assertEquals("Game radio", ((TextView) card.findViewById(R.id.display)).getText().toString());
        ToggleButton play = card.findViewById(R.id.playPauseButton);
        play.performClick();
        // Only after the now-playing text shows is the newest player's data source and state
        // checked.
        Fan360Backend.await(() -> activity.getString(R.string.radio_action_now_playing).equals(action(card)));
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("http://stream.example.org/game"), player.getDataSource());
        assertTrue(player.isReallyPlaying());

        // A second click pauses: the text returns to the play action and the same player stops.
        play.performClick();
        Fan360Backend.await(() -> activity.getString(R.string.radio_play_action_text).equals(action(card)));
        assertFalse(player.isReallyPlaying());

        // Playing again puts the service back in play before the card is taken off screen.
        play.performClick();
        Fan360Backend.await(() -> activity.getString(R.string.radio_action_now_playing).equals(action(card)));
        RadioService service = RadioService.getInstance();
        // Removing every view takes the card off screen; the service's foreground notification is
        // read after that and must carry the card's title and the playing text.
        page.removeAllViews();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Game radio", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.radio_playing), shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /** A stream the player can't open stops the card, ready to be played again. */
    @Test
    public void aStreamThePlayerCannotOpenStopsTheCard() {
        // Set before the card exists, so opening the game stream's data source throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://stream.example.org/game"), new IOException("unreachable"));
        RadioCardView card = radio(0);
        ToggleButton play = card.findViewById(R.id.playPauseButton);
        play.performClick();
        // The wait ends on the play-action text; the toggle must also be unchecked and still
        // visible, and the service not playing.
        Fan360Backend.await(() -> activity.getString(R.string.radio_play_action_text).equals(action(card)));
        assertFalse(play.isChecked());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertFalse(RadioService.getInstance().isPlaying());
    }

    /** Not playing, the card's white texts stand on its own dark background, beside the app's icon. */
    @Test
    public void anIdleCardsTextsCanBeReadBesideTheAppsIcon() {
        RadioCardView card = radio(0);
        // Idle, the animating background is invisible, so the card's first child and its
        // ColorDrawable are what the texts stand on.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.animatingBackground).getVisibility());
        assertEquals(View.VISIBLE, card.getChildAt(0).getVisibility());
        int background = ((ColorDrawable) card.getChildAt(0).getBackground()).getColor();
        for (int text : new int[]{R.id.display, R.id.description, R.id.actionText}) {
            // 4.5 is the contrast ratio each of the three texts must reach against that background
            // color.
            assertTrue(ColorUtils.calculateContrast(((TextView) card.findViewById(text)).getCurrentTextColor(), background) >= 4.5);
        }
        assertNotNull(((ImageView) card.findViewById(R.id.logo)).getDrawable());
    }

    @Test
    public void aRadioOfTheVenueWithoutLocationPermissionAsksForItAndPlaysNothing() {
        // Index 1 is the stadium's radio, the one that plays only at the venue.
        RadioCardView card = radio(1);
        assertEquals(activity.getString(R.string.location_permission_message_radio), action(card));
        // The play toggle is gone, so the card offers no way to start without the location.
        assertEquals(View.GONE, card.findViewById(R.id.playPauseButton).getVisibility());
        // Awaited on a condition that already holds, so the checks below run after one pass of
        // Fan360Backend.await.
        Fan360Backend.await(() -> true);
        // No service instance and no player: nothing was started for this card.
        assertNull(RadioService.getInstance());
        assertTrue(players.isEmpty());
    }
}
