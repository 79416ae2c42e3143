/*
 * Starts FancamActivity from an elrenoauth fancam deep link that carries the event, org and share
 * text. Before each start the test grants the camera permission or leaves it ungranted, and sets
 * the instructions flag in ElrenoSettings, which chooses between the instruction pager and the
 * camera. Pictures are triggered by a volume key, by a long press on the preview, or by the
 * autofocus listener on its own. They are checked by the picture actions becoming visible, by a
 * file in the fancam folder or by a callback count. The private fields mCamera and
 * autoFocusCallback are read by reflection to reach the camera and the callback.
 */
package elreno.module.fancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;

import elreno.setting.ElrenoSettings;

/** The fan camera: instructions once, then the camera; volume keys and a focused long press take the picture. */
@RunWith(RobolectricTestRunner.class)
public class FancamActivityTest {

    /**
     * Permission grants and settings are made on this application before the activity is built,
     * because the screen reads them as it starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theInstructionsComeFirstThenAVolumeKeyTakesAPictureToShare() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ElrenoSettings.getInstance(app).setFirstTimeFanCamInstruction(true);
        FancamActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View continueButton = activity.findViewById(R.id.instructionsContinueButton);
        // The continue button stays hidden on the first page and shows once the pager is moved to
        // index 3.
        assertEquals(View.INVISIBLE, continueButton.getVisibility());
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        continueButton.performClick();
        ShadowLooper.idleMainLooper();
        // Pressing continue clears the first-time flag, so later starts go straight to the camera.
        assertFalse(ElrenoSettings.getInstance(activity).isFirstTimeFanCamInstructions());

        // onKeyDown returning true means the volume key was consumed by the screen instead of
        // changing the volume.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pictureActions).getVisibility());
        // Exactly one file in the fancam folder under the files directory means the picture was
        // saved once.
        assertEquals(1, new File(activity.getFilesDir(), "fancam").list().length);
        activity.findViewById(R.id.sharePictureButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser, and the ACTION_SEND intent is inside its
        // EXTRA_INTENT. Its text is the deep link's shareText parameter, decoded from
        // Go%20Elreno!.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Go Elreno!", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aLongPressFocusesFirstAndTakesThePictureOnceFocused() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ElrenoSettings.getInstance(app).setFirstTimeFanCamInstruction(false);
        FancamActivity activity = start();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        Field field = FancamFragment.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        // Reflection reaches the camera the fragment opened, whose autofocus callback must be
        // fired by hand.
        Camera camera = (Camera) field.get(fragment);

        activity.findViewById(R.id.cameraPreview).performLongClick();
        // The long press alone shows no picture actions; the picture waits for focus.
        assertEquals(View.GONE, activity.findViewById(R.id.pictureActions).getVisibility());
        // Robolectric's camera shadow delivers a successful focus to the callback the long press
        // registered.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pictureActions).getVisibility());
    }

    @Test
    public void afterFiveFailedFocusesTheSixthTakesThePictureAnyway() throws Exception {
        // The listener is built directly on a camera and plain views. Its runnable counts pictures
        // in a one-element array, because a lambda cannot assign a local int.
        Camera camera = Camera.open();
        int[] taken = new int[1];
        FancamAutoFocusClickListener listener = new FancamAutoFocusClickListener(camera, new View(app), () -> taken[0]++);
        listener.onLongClick(new View(app));
        // The callback the long press registered is read from its private field so that focus
        // failures can be delivered by hand.
        Field field = FancamAutoFocusClickListener.class.getDeclaredField("autoFocusCallback");
        field.setAccessible(true);
        Camera.AutoFocusCallback callback = (Camera.AutoFocusCallback) field.get(listener);
        // Five failures in a row take no picture; the sixth failure takes one.
        for (int i = 0; i < 5; i++) {
            callback.onAutoFocus(false, camera);
        }
        assertEquals(0, taken[0]);
        callback.onAutoFocus(false, camera);
        assertEquals(1, taken[0]);
    }

    @Test
    public void aRefusedCameraIsAskedForOnceAndTheScreenSaysSo() {
        ElrenoSettings.getInstance(app).setFirstTimeFanCamInstruction(false);
        // No permission is granted here, so start shows the permission message and asks for the
        // camera.
        ActivityController<FancamActivity> controller = Robolectric.buildActivity(FancamActivity.class, intent()).setup();
        FancamActivity activity = controller.get();
        TextView message = activity.findViewById(R.id.fancamMessage);
        assertEquals(activity.getString(R.string.fancam_camera_permission), message.getText().toString());
        Intent ask = shadowOf(app).getNextStartedActivity();
        // This is the action Robolectric records for a requestPermissions call; the intent is kept
        // so the test can answer it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());

        // The prompt pauses the screen and answers before it resumes, as the device's does.
        controller.pause();
        // The result carries the platform's permission names and results extras and denies the
        // camera.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // The extra pause and resume checks that coming back to the screen after a refusal does
        // not ask again.
        controller.resume().pause().resume();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(activity.getString(R.string.fancam_camera_refused), message.getText().toString());
        // The refusal also disables the take-picture button.
        assertFalse(activity.findViewById(R.id.takePictureButton).isEnabled());
    }

    private static Intent intent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("elrenoauth://fancam?eventId=e1&orgId=elreno&eventPrimaryName=Opener&shareText=Go%20Elreno!"));
    }

    private static FancamActivity start() {
        return Robolectric.buildActivity(FancamActivity.class, intent()).setup().get();
    }
}
