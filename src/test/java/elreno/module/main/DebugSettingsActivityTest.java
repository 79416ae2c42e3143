package elreno.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Debug settings' test deep link: a notification with a small icon that a device shows. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsActivityTest {

    @Test
    public void theTestDeepLinkIsNotifiedWithThePointyFlag() {
        DebugSettingsActivity activity = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        activity.findViewById(R.id.deepLinkCreator).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(377);
        assertEquals(R.drawable.gallery_icon_pointyflag, shown.getSmallIcon().getResId());
    }
}
