/*
 * Runs LightUpActivity against a Fan360Backend whose organization JSON carries the light-up
 * config, after setUp initializes authentication state and the image loader on the backend's
 * context. The main path waits for the warning fragment, accepts it, picks the "Home" seat in the
 * picker, and waits for the light-up fragment with its sponsor logo visible. Other tests decline
 * the warning, remove the config, stop the screen while its request is pending, or place a
 * LightUpFragment directly. Fan360Backend.await polls until each asynchronous step lands; the last
 * test checks ResourceUtil's tinting alone.
 */
package elreno.module.lightUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import elreno.Fan360Backend;
import elreno.initializers.AuthenticationStateInitializer;
import elreno.initializers.ImageLoaderInitializer;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.ResourceUtil;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Light-up: the server's config, the warning, the seat picker, then the colour animation. */
@RunWith(RobolectricTestRunner.class)
public class LightUpFlowTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // Both run on the backend's context before any activity is built.
        AuthenticationStateInitializer.initialize(backend.context);
        new ImageLoaderInitializer().init(backend.context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void acceptingTheWarningLeadsThroughThePickerToTheLightUp() {
        LightUpActivity activity = Robolectric.buildActivity(LightUpActivity.class).setup().get();
        Fan360Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("warningFragment") != null);

        Dialog warning = ((WarningDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("warningFragment")).getDialog();
        ((AlertDialog) warning).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fan360Backend.await(() -> current(activity) instanceof LightUpPickerFragment);
        // Accepting stores the warning-prompt setting, read back here as true.
        assertTrue(ElrenoSettings.getInstance(activity).getLightUpActivityWarningPrompt());

        LinearLayout seats = current(activity).requireView().findViewById(R.id.lightUpSeats);
        // Index 1 of the seats row is expected to be the button labelled Home.
        Button home = (Button) seats.getChildAt(1);
        assertEquals("Home", home.getText().toString());
        home.performClick();
        Fan360Backend.await(() -> current(activity) instanceof LightUpFragment);
        // The sponsor's part shows once its logo has loaded.
        Fan360Backend.await(() -> current(activity).requireView().findViewById(R.id.sponsorLogoLayout).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void decliningTheWarningClosesTheScreen() {
        LightUpActivity activity = Robolectric.buildActivity(LightUpActivity.class).setup().get();
        Fan360Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("warningFragment") != null);

        ((AlertDialog) ((WarningDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("warningFragment")).getDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining finishes the activity rather than moving to the picker.
        Fan360Backend.await(activity::isFinishing);
    }

    /** An empty answer to the config request ends the spinner with the generic error. */
    @Test
    public void anEmptyConfigAnswerShowsTheErrorAndEndsTheSpinner() {
        ((JsonObject) backend.server.get("organization")).remove("lightUp");
        LightUpActivity activity = Robolectric.buildActivity(LightUpActivity.class).setup().get();

        Fan360Backend.await(() -> activity.getString(R.string.status_msg_generic_error).equals(ShadowToast.getTextOfLatestToast()));
        // mProgress is private and read by reflection; GONE shows the spinner ended with the
        // error.
        assertEquals(View.GONE, ((View) ReflectionHelpers.getField(activity, "mProgress")).getVisibility());
    }

    /** Left while its config loads, the screen commits nothing while stopped, and asks again on its return. */
    @Test
    public void leftWhileItsConfigLoadsTheScreenAsksAgainOnItsReturn() {
        ActivityController<LightUpActivity> controller;
        // The stand-in answers only once the screen has stopped.
        synchronized (backend.server) {
            controller = Robolectric.buildActivity(LightUpActivity.class).setup().pause().stop();
        }
        // The OkHttp dispatcher behind the Retrofit client is reached by reflection; zero running
        // calls means the reply has arrived, and idling then runs whatever the app posted for it
        // while stopped.
        Dispatcher calls = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getField(
                RetrofitFan360ServiceProvider.getInstance(backend.context), "retrofit")).callFactory()).dispatcher();
        Fan360Backend.await(() -> calls.runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();

        // The warning appearing only after the restart shows the screen asked for its config
        // again.
        controller.start().resume();
        Fan360Backend.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("warningFragment") != null);
    }

    @Test
    public void aSeatWithAnEmptySecondColourShowsItsErrorAndLightsUpInItsFirst() {
        LightUpActivity activity = Robolectric.buildActivity(LightUpActivity.class).setup().get();
        // First colour "#1565C0", second colour empty; commitNow lets the toast and backgrounds be
        // checked at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, LightUpFragment.newInstance(null, "#1565C0", "")).commitNow();

        assertEquals(activity.getString(R.string.status_msg_generic_error), ShadowToast.getTextOfLatestToast());
        // 0xFF1565C0 is "#1565C0" with full alpha; Integer.MIN_VALUE is 0x80000000, black at half
        // alpha.
        assertEquals(0xFF1565C0, ((ColorDrawable) activity.findViewById(R.id.foregroundView).getBackground()).getColor());
        assertEquals(Integer.MIN_VALUE, ((ColorDrawable) activity.findViewById(R.id.backgroundView).getBackground()).getColor());
    }

    @Test
    public void anAbsentOrMalformedColourLeavesAnIconItsOwnColours() {
        // A null colour or an unparsable one such as "#12G", whose G is not hex, gives no colour
        // filter; "#FF0000" gives one.
        assertNull(ResourceUtil.getColoredDrawable(backend.context, "pointyflag", null).getColorFilter());
        assertNull(ResourceUtil.getColoredDrawable(backend.context, "pointyflag", "#12G").getColorFilter());
        assertNotNull(ResourceUtil.getColoredDrawable(backend.context, "pointyflag", "#FF0000").getColorFilter());
    }

    /**
     * Re-read each time because the flow replaces the fragment in fragmentContainer.
     */
    private static Fragment current(LightUpActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
