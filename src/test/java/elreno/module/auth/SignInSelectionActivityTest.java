/*
 * Tests the sign-in choice screen against a fresh Fan360Backend: which buttons the login config
 * shows, where the email and Google buttons lead, and Twitter sign-in through its authorization
 * page. The Twitter tests use three helpers in order: twitterPage starts the sign-in and builds
 * the page from the intent it launched, authorize follows the page's URL once to get the callback
 * and hands it to the web view client, and returnFrom feeds the page's result back to the choice
 * screen. Outcomes are read from authentication state, the server's accounts and toasts.
 */
package elreno.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.facebook.FacebookSdk;
import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import elreno.Fan360Backend;
import elreno.initializers.AuthenticationStateInitializer;
import elreno.manager.AuthenticationManager;
import elreno.util.GoogleSignInManager;
import elreno.util.TwitterUtil;

@RunWith(RobolectricTestRunner.class)
public class SignInSelectionActivityTest {

    private Fan360Backend backend;
    private SignInSelectionActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        AuthenticationStateInitializer.initialize(backend.context);
        // what the Facebook SDK's init provider does in the merged manifest of a device build
        FacebookSdk.sdkInitialize(backend.context);
        activity = Robolectric.buildActivity(SignInSelectionActivity.class).setup().get();
        // The buttons come from the login config, which loads asynchronously, so setUp waits for
        // the email button before any test runs.
        Fan360Backend.await(() -> activity.findViewById(R.id.signInEmailButton) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachButtonTheLoginConfigListsIsShownAndTheOthersAreNot() {
        for (int id : new int[]{R.id.signInEmailButton, R.id.signInFacebookButton, R.id.signInTwitterButton, R.id.signInGoogleButton, R.id.signInGalroTroButton}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals("Sign up with email", ((Button) activity.findViewById(R.id.signInEmailButton)).getText().toString());
        // the typeless button is dropped
        assertEquals(5 + 1, ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.signInButtonsContainer)).getChildAt(0)).getChildCount());
    }

    @Test
    public void theEmailButtonOpensSignUp() {
        activity.findViewById(R.id.signInEmailButton).performClick();

        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGoogleButtonOpensGoogleSignIn() {
        activity.findViewById(R.id.signInGoogleButton).performClick();

        // Google sign-in is started for a result, and the test matches it by the request code
        // GoogleSignInManager defines.
        assertEquals(GoogleSignInManager.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /** The Twitter sign-in up to its authorization page, in the app's own screen. */
    private TwitterAuthorizeActivity twitterPage() {
        activity.findViewById(R.id.signInTwitterButton).performClick();
        // The page is started after an asynchronous step, so the test waits for a queued result
        // intent; peek leaves it in place for the get below.
        Fan360Backend.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent authorize = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Built from that exact intent, so whatever extras the choice screen put in it reach the
        // page.
        return Robolectric.buildActivity(TwitterAuthorizeActivity.class, authorize).setup().get();
    }

    /** The user authorizes on the page, which sends the web view on to this callback; true if the screen takes it. */
    private static boolean authorize(TwitterAuthorizeActivity page, String verifier) throws Exception {
        WebView web = page.findViewById(R.id.webView);
        // The page's URL is fetched directly with redirects off, so the Location header holds the
        // callback the web view would be sent to.
        HttpURLConnection answer = (HttpURLConnection) new URL(web.getUrl()).openConnection();
        answer.setInstanceFollowRedirects(false);
        String callback = answer.getHeaderField("Location");
        if (verifier != null) {
            // Only the first oauth_verifier value is replaced, so the rest of the callback stays
            // intact and only the verifier is wrong.
            callback = callback.replaceFirst("oauth_verifier=[^&]*", "oauth_verifier=" + verifier);
        }
        // Calls the web view client as the web view would on loading the callback; the return
        // value says whether the screen took it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
    }

    /** The page's screen, finished, answers the sign-in choice. */
    private void returnFrom(TwitterAuthorizeActivity page) {
        assertTrue(page.isFinishing());
        // The page's result code and intent are handed to the choice screen by hand, under the
        // Twitter request code.
        activity.onActivityResult(TwitterUtil.REQUEST_CODE, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void twitterSignInAuthenticatesAndAsksTheNewAccountForAnEmail() throws Exception {
        TwitterAuthorizeActivity page = twitterPage();
        assertTrue(authorize(page, null));
        returnFrom(page);
        Fan360Backend.await(activity::isFinishing);

        assertTrue(AuthenticationManager.getInstance(activity).isAuthenticated());
        // The server's accounts must now hold an account keyed TWITTER.
        assertTrue(backend.server.get("accounts").toString().contains("\"key\":\"TWITTER\""));
        // A new account made through Twitter is sent on to the screen that asks for an email.
        assertEquals(PartialAccountCreatedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedTwitterVerifierShowsTheErrorAndSendsNoSignIn() throws Exception {
        TwitterAuthorizeActivity page = twitterPage();
        // Clears earlier toasts so the wait below sees only the one this refusal causes.
        ShadowToast.reset();

        authorize(page, "not-the-verifier");
        returnFrom(page);
        Fan360Backend.await(() -> ShadowToast.getLatestToast() != null);
        // The sleep and the always-true wait give any request started after the toast time to
        // reach the server before the checks that nothing was signed in.
        Thread.sleep(300);
        Fan360Backend.await(() -> true);

        assertEquals("Failed to get access token", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.server.get("accounts").toString().contains("TWITTER"));
        assertFalse(AuthenticationManager.getInstance(activity).isAuthenticated());
    }

    @Test
    public void leavingTheTwitterPageByBackSignsNoOneIn() throws Exception {
        TwitterAuthorizeActivity page = twitterPage();
        // Leaving by back finishes the page with no callback handled.
        page.onBackPressed();
        returnFrom(page);
        // Gives any late sign-in request the same time to show up as in the refusal test, so the
        // negative checks mean something.
        Thread.sleep(300);
        Fan360Backend.await(() -> true);

        assertFalse(activity.isFinishing());
        assertFalse(backend.server.get("accounts").toString().contains("TWITTER"));
        assertFalse(AuthenticationManager.getInstance(activity).isAuthenticated());
    }
}
