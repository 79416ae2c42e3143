/*
 * Drives SettingsActivity and MultisportPushSettingsActivity against a signed-up account on
 * Fan360Backend and checks the backend's JSON, the stored ElrenoSettings and the views. setUp
 * clears the push manager singleton and makes sure a FirebaseApp exists, so push registration in
 * each test goes to that test's backend. Push tests follow devices(), the backend's devices object
 * keyed by registration ID; spinner checks read the activity's mProgress field by reflection.
 */
package elreno.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.push.Subscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sportinginnovations.elreno.core.R;

import java.util.ArrayList;
import java.util.Collections;

import elreno.Fan360Backend;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.manager.NewPushManager;
import elreno.setting.ElrenoSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        backend.signUp("ada@example.com");
        // The push manager keeps the service of the backend it was first made with.
        ReflectionHelpers.setStaticField(NewPushManager.class, "sPushManager", null);
        // initializeApp runs only when no app is registered, since Firebase refuses a second
        // default app.
        if (FirebaseApp.getApps(backend.context).isEmpty()) {
            FirebaseApp.initializeApp(backend.context);
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutForgetsTheAccount() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The logout item is handed straight to onOptionsItemSelected, with no menu inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.profileLogout));

        assertNull(AccountManager.getInstance(activity).getAccount());
        assertFalse(AuthenticationManager.getInstance(activity).isAuthenticated());
    }

    /** Push off deletes the device's registration; on subscribes it to the default topics. */
    @Test
    public void pushSwitchOptsOutAndInWithTheDefaultTopics() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch push = activity.findViewById(R.id.profilePushSwitch);
        ElrenoSettings settings = ElrenoSettings.getInstance(activity);

        // Made, the push manager registers the device with its token.
        NewPushManager.getInstance(activity);
        // Waits until a token is stored and the backend holds exactly one device.
        Fan360Backend.await(() -> !settings.getPushRegistrationId().isEmpty() && devices().size() == 1);

        // The first click turns push off, and the device's record must go; the second turns it
        // back on.
        push.performClick();
        Fan360Backend.await(() -> devices().size() == 0);
        push.performClick();
        // Back on: one device again, and the opt-out flag cleared.
        Fan360Backend.await(() -> devices().size() == 1 && !settings.hasOptedOutPush());
        String registrationId = settings.getPushRegistrationId();
        // The device's topics array must reach two entries, the defaults, with NEWS first.
        Fan360Backend.await(() -> devices().getAsJsonObject(registrationId).getAsJsonArray("topics").size() == 2);
        assertEquals("NEWS", devices().getAsJsonObject(registrationId).getAsJsonArray("topics")
                .get(0).getAsJsonObject().getAsJsonObject("name").get("key").getAsString());
    }

    /** A tap on Notifications that waits for topics the app can't read ends its spinner. */
    @Test
    public void aTapWaitingForTopicsThatFailEndsItsSpinner() {
        SettingsActivity activity;
        // The stand-in answers only once the tap waits.
        synchronized (backend.server) {
            // A bare string is added among the topic objects, which makes the topic read fail.
            backend.server.get("topics").getAsJsonArray().add("not a topic");
            activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            activity.findViewById(R.id.profileNotifications).performClick();
            // The spinner is checked inside the block, while the server's lock is still held by
            // the test.
            assertTrue(spinnerShown(activity));
        }

        // Once the block ends, the failed answer must hide the spinner.
        Fan360Backend.await(() -> !spinnerShown(activity));
    }

    /**
     * Push opted out at the start, then turned on (the org has no topics, so no topics screen
     * opens): a tap on Notifications waits for nothing.
     */
    @Test
    public void aTapOnNotificationsAfterPushIsTurnedOnShowsNoSpinner() {
        JsonArray topics = backend.server.get("topics").getAsJsonArray();
        // Empties the topics array in place, so the org has none.
        while (topics.size() > 0) {
            topics.remove(0);
        }
        ElrenoSettings settings = ElrenoSettings.getInstance(backend.context);
        // Set before the screen starts, so it opens with push off.
        settings.setOptedOutPush(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NewPushManager.getInstance(activity);
        // Both must be present before the taps: a registration ID, and the activity's loaded
        // subscriptions, read by reflection from mAvailableSubscriptions.
        Fan360Backend.await(() -> !settings.getPushRegistrationId().isEmpty()
                && ReflectionHelpers.getField(activity, "mAvailableSubscriptions") != null);

        activity.findViewById(R.id.profilePushSwitch).performClick();
        Fan360Backend.await(() -> !settings.hasOptedOutPush());
        activity.findViewById(R.id.profileNotifications).performClick();

        // Checked right after the tap with no wait: the spinner must never show.
        assertFalse(spinnerShown(activity));
    }

    private static boolean spinnerShown(SettingsActivity activity) {
        // A null field counts as not shown.
        View spinner = ReflectionHelpers.getField(activity, "mProgress");
        return spinner != null && spinner.getVisibility() == View.VISIBLE;
    }

    /** After a change reported as done, the new password signs in and the old one is refused. */
    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The looper is idled so the password dialog is shown before it is read.
        activity.findViewById(R.id.changePasswordLink).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.profileNewPassword)).setText("new-secret-22");
        // Only the new password field is filled before the positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast marks the change as done before the backend is asked to sign in.
        Fan360Backend.await(() -> activity.getString(R.string.profile_update_success).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(backend.signIn("ada@example.com", "new-secret-22"));
        // The other password is refused once the change is stored.
        assertFalse(backend.signIn("ada@example.com", "goal-of-the-year"));
    }

    @Test
    public void theOrgsAutoCheckInShows() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Fan360Backend.await(() -> activity.findViewById(R.id.autoCheckInContainer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTermsAreaShowsTheServersTerms() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup terms = activity.findViewById(R.id.termsContainer);
        // Waits for a first child, then searches the whole tree for the text.
        Fan360Backend.await(() -> terms.getChildCount() > 0);
        assertTrue(showsText(terms, "Terms of Use"));
    }

    private static boolean showsText(View view, String text) {
        // Depth-first: true at the first TextView whose whole text equals the string; for a view
        // that is no ViewGroup the loop ends at once.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The multisport topics screen is only its dialog: cancelled, it leaves no blank screen behind. */
    @Test
    public void cancellingTheMultisportTopicsLeavesTheirScreen() {
        // One subscription, key NEWS shown as News, serves as both the available and the current
        // list.
        Subscription news = new Subscription();
        news.id = "news";
        news.name = new ReferenceTerm<>("NEWS");
        news.name.displays = Collections.singletonMap("en", "News");
        ArrayList<Subscription> topics = new ArrayList<>(Collections.singletonList(news));
        MultisportPushSettingsActivity activity = Robolectric.buildActivity(MultisportPushSettingsActivity.class,
                new Intent().putParcelableArrayListExtra("availableSubs", topics).putParcelableArrayListExtra("currentSubs", topics))
                .setup().get();
        // Idled so the dialog exists before it is read; the activity must not be finishing yet.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());

        // The negative button, then an idle looper, so any posted finish has run before
        // isFinishing is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
    }

    private com.google.gson.JsonObject devices() {
        // When the backend has no devices entry, an empty object is returned, so size() reads 0.
        JsonElement devices = backend.server.get("devices");
        return devices == null ? new com.google.gson.JsonObject() : devices.getAsJsonObject();
    }
}
