/*
 * Builds DebugSettingsActivity and drives it through its views and dialogs. One test taps the
 * deep-link creator, confirms the dialog and reads the notification posted with id 377; the other
 * stores a local core URL before launch, selects spinner item 1, and checks the stored URL and the
 * dialogs shown.
 */
package elreno.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import elreno.setting.ElrenoSettings;

/** Debug settings: the test deep link, a notification with a small icon that a device shows, and the environment picked. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsActivityTest {

    @Test
    public void theTestDeepLinkIsNotifiedWithThePointyFlag() {
        DebugSettingsActivity activity = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        activity.findViewById(R.id.deepLinkCreator).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the confirmation, which posts the notification.
        ShadowLooper.idleMainLooper();

        Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(377);
        // The small icon is expected to be the gallery_icon_pointyflag resource.
        assertEquals(R.drawable.gallery_icon_pointyflag, shown.getSmallIcon().getResId());
    }

    /** An environment picked for a host of none takes its host, and the restart is asked for once. */
    @Test
    public void anEnvironmentPickedTakesItsHostAndAsksOnceToRestart() {
        ElrenoSettings settings = ElrenoSettings.getInstance(RuntimeEnvironment.getApplication());
        // Stored before the activity is built, so the activity starts from this URL.
        settings.setFan360CoreURL("http://127.0.0.1:8360/");
        DebugSettingsActivity activity = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ((Spinner) activity.findViewById(R.id.environmentSelection)).setSelection(1);
        ShadowLooper.idleMainLooper();

        // Selecting item 1 stores the QA core URL string resource.
        assertEquals(activity.getString(R.string.fan360_qa_core_url), settings.getFan360CoreURL(activity));
        // One shown dialog means the restart prompt appeared once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
