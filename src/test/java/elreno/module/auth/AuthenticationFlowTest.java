/*
 * Drives the end of the authentication flow against a Fan360Backend made fresh for each test:
 * skipping, showing and accepting the terms, and resuming or finishing the flow through the flow
 * manager. setUp builds the backend and then the authentication state on its context, and tearDown
 * stops the backend; some tests stop it early to take the path where the server cannot answer.
 * Results are read from the settings, the next started activity, the application's broadcasts and
 * the latest toast.
 */
package elreno.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elreno.Fan360Backend;
import elreno.initializers.AuthenticationStateInitializer;
import elreno.manager.AuthenticationManager;
import elreno.providers.ElrenoConfigProvider;
import elreno.setting.ElrenoSettings;

/** Skip, terms, and where the user goes once the authentication flow ends. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationFlowTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // Must come after the backend, since it is given the backend's context.
        AuthenticationStateInitializer.initialize(backend.context);
    }

    @After
    public void tearDown() {
        // Also runs in tests that already stopped the backend, so stop is called twice there.
        backend.stop();
    }

    @Test
    public void skippingGoesToTheConfigsTargetAndAnnouncesIt() {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();

        skip.findViewById(R.id.skipNoButtn).performClick();
        // The skip finishes the screen only after an asynchronous step, so the checks wait for
        // isFinishing first.
        Fan360Backend.await(skip::isFinishing);

        assertFalse(ElrenoSettings.getInstance(skip).isApplicationFirstLaunch());
        Intent target = shadowOf(skip).getNextStartedActivity();
        assertEquals("elrenoauth://home", target.getDataString());
        // The announcement is a broadcast whose action is the package name plus .AUTHENTICATED;
        // get(0) takes it to be the first broadcast of the test.
        assertEquals(skip.getPackageName() + ".AUTHENTICATED",
                shadowOf((android.app.Application) backend.context).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void whenTheConfigCannotLoadTheSkipScreenStaysWithAnError() {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // The screen is already up, so only the config load that the click starts meets the
        // stopped backend.
        backend.stop();

        skip.findViewById(R.id.skipNoButtn).performClick();
        // A failed load leaves the screen open, so there is no finish to wait on, only the error
        // toast.
        Fan360Backend.await(() -> ShadowToast.getLatestToast() != null);

        assertFalse(skip.isFinishing());
        assertEquals(skip.getString(R.string.status_msg_generic_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersTermsAreShownAndAgreeingIsKept() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        Button agree = terms.findViewById(R.id.agreeButtonTerms);
        // The test takes an enabled agree button as the sign that the terms text has been set.
        Fan360Backend.await(agree::isEnabled);

        assertTrue(((TextView) terms.findViewById(R.id.termsDescText)).getText().toString().startsWith("By using this app you agree"));
        agree.performClick();
        assertTrue(ElrenoSettings.getInstance(terms).hasAcceptedTerms());
        // Agreeing stores the choice, returns RESULT_OK to the caller and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void withoutTheServerTheAppsOwnTermsAreShown() {
        // Stopped before the screen is built, so the terms request fails and the app's own text
        // must appear.
        backend.stop();
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        Button agree = terms.findViewById(R.id.agreeButtonTerms);
        Fan360Backend.await(agree::isEnabled);

        String text = ((TextView) terms.findViewById(R.id.termsDescText)).getText().toString();
        assertEquals("By using the team app you agree to the Terms of Use and Privacy Policy.", text);
    }

    @Test
    public void aDialogClosedDuringTheFlowResumesItOnTheSameScreen() {
        backend.signUp("flow@example.com");
        SkipActivity screen = Robolectric.buildActivity(SkipActivity.class).setup().get();
        AuthenticationManager.getInstance(screen).getAuthFlowManager().authenticationComplete(screen, false);

        // The dialog passed to onDismiss is null, so resuming the flow must not depend on the
        // dialog it is given.
        AuthenticationManager.getInstance(screen).getAuthFlowManager().onDismiss(null);
        Fan360Backend.await(screen::isFinishing);
    }

    @Test
    public void aSignInAfterTheHomeHasLoadedTheConfigRoutesOn() {
        // The home has loaded the app's config; then the fan signs in, and the flow ends.
        Fan360Backend.await(() -> ElrenoConfigProvider.getInstance(backend.context).getMainConfig() != null);
        backend.signUp("later@example.com");
        SkipActivity screen = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // With the config already loaded, finishing the flow must still route on and close this
        // screen.
        AuthenticationManager.getInstance(screen).getAuthFlowManager().finishAuthenticationFlow(screen);
        Fan360Backend.await(screen::isFinishing);
    }
}
