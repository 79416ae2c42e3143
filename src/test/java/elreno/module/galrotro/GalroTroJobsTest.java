/*
 * Drives the app's GalroTro sign-in, tab and sign-out with Robolectric, using a Fan360Backend that
 * each test starts and stops and the API server reached through HostApplication.apiServer().
 * signIn chains the app's sign-in screen, the SDK's receiver built from the intent the screen
 * started, and a Browser that turns the sign-in page into a redirect; it then feeds the receiver's
 * result back to the screen. The other tests get a token by issuing a code and handing it to the
 * OAuth client off the main thread, then sign in to fan360 with a connection request. idleUntil is
 * the shared wait: it pumps the main looper until a condition holds or 15 seconds pass.
 */
package elreno.module.galrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.user.OAuthResponse;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.AuthenticationConnectionRequest;
import com.sportinginnovations.elreno.fan360.common.Alias;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.config.TabConfigTypeCode;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;
import com.sportinginnovations.elreno.fan360.enums.AliasTypeCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import elreno.Fan360Backend;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.galrotro.providers.GalrotroProvider;
import elreno.module.profile.OnProfileUpdatedListener;
import elreno.start.HostApplication;
import elreno.util.GalrotroUtil;
import elreno.util.TabUtil;

/**
 * The app's GalroTro jobs, on the ticketing API and fan360 stand-ins that the app is pointed at:
 * signing in with GalroTro, the GalroTro tab, and the sign-out hook.
 */
@RunWith(RobolectricTestRunner.class)
public class GalroTroJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The client comes from the provider's getInstance for this application, and tests read its
     * access token after each step to see whether a GalroTro session exists.
     */
    private final OAuthClient oAuthClient = GalrotroProvider.getInstance(app).getOAuthClient();
    /**
     * Created in setUp and stopped in tearDown for every test; no test here touches it directly.
     */
    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signInConnectsTheGalroTroTokenToAFan360Account() throws Exception {
        // Logging out first means the refused code below meets a client with no token, so a null
        // token afterwards shows nothing was stored.
        oAuthClient.logOut();

        // A code the API refuses signs in to nothing.
        ActivityController<GalroTroSignInActivity> refused = signIn(page -> "elreno-galrotro://oauth?code=refused");
        assertTrue(refused.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused.get()).getResultCode());
        assertNull(oAuthClient.getGalroTroAccessToken());
        assertFalse(AuthenticationManager.getInstance(app).isAuthenticated());

        // The code of the sign-in page gives the token, which signs in to fan360.
        ActivityController<GalroTroSignInActivity> screen = signIn(GalroTroJobsTest::browse);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        // The fan360 account arrives after RESULT_OK, so the looper is pumped until AccountManager
        // has one; without the wait getAccount would still be null.
        idleUntil(() -> AccountManager.getInstance(app).getAccount() != null);
        String token = oAuthClient.getGalroTroAccessToken().getAccessTokenString();
        // The connection id is the access token with the prefix "GALROTRO-", e.g. token abc gives
        // GALROTRO-abc.
        assertEquals("GALROTRO-" + token, AccountManager.getInstance(app).getAccount()
                .getConnectionByType(AccountConnectionTokenProviderTypeCode.GALROTRO).id);
    }

    @Test
    public void galroTroTabHostsTheWalletAndKeepsEachTokenOnceAsAnAlias() throws Exception {
        // issueCode(1, null) gets a code from the API server without the browser; offMain then
        // passes it to onOAuthResponse on a background thread.
        String code = HostApplication.apiServer().issueCode(1, null);
        offMain(() -> oAuthClient.onOAuthResponse(new OAuthResponse(code, null, null)));
        signInToFan360("wallet-user");
        CompletableFuture<Account> saved = new CompletableFuture<>();
        // Registered before the tab exists, so the save that the tab causes completes this future;
        // a failed save completes it exceptionally and get below throws.
        AccountManager.getInstance(app).addListener(new OnProfileUpdatedListener() {
            @Override
            public void onProfileUpdateSucceeded(Account updated) {
                saved.complete(updated);
            }

            @Override
            public void onProfileUpdateFailed(ProfileUpdateType type, Throwable error) {
                saved.completeExceptionally(new AssertionError("the account was not saved", error));
            }
        });

        // The tab's fragment class is looked up from the GALROTRO tab type and built through a
        // plain FragmentFactory.
        Fragment tab = new FragmentFactory().instantiate(app.getClassLoader(),
                TabUtil.getFragmentForTabType(TabConfigTypeCode.GALROTRO));
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the tab at once, so its child manager already holds the SDK fragment
        // checked on the next line.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("galrotroFragment") instanceof GalroTroFragment);

        // The token is kept on fan360 once; a resume with the same token, or signed out, adds nothing.
        idleUntil(saved::isDone);
        // A zero timeout does not wait: idleUntil has already made the future done, or get throws
        // TimeoutException.
        List<Alias> stored = tokenAliases(saved.get(0, TimeUnit.SECONDS));
        assertEquals(1, stored.size());
        assertEquals(oAuthClient.getGalroTroAccessToken().getAccessTokenString(), stored.get(0).value);
        home.pause().resume();
        oAuthClient.logOut();
        home.pause().resume();
        // This count comes from AccountManager's current account, read after both resumes, not
        // from the saved future.
        assertEquals(1, tokenAliases(AccountManager.getInstance(app).getAccount()).size());
    }

    @Test
    public void signingOutOfTheAppSignsOutOfGalroTroOnly() throws Exception {
        // The listener is registered on the application before signing in, so unauthenticating the
        // app below reaches the GalroTro client.
        GalrotroUtil.addGalrotroLogoutListener(app);
        String code = HostApplication.apiServer().issueCode(1, null);
        offMain(() -> oAuthClient.onOAuthResponse(new OAuthResponse(code, null, null)));

        // Signing in to the app keeps the GalroTro session; signing out ends it.
        signInToFan360("logout-user");
        // Signing in to fan360 does not clear the GalroTro token.
        assertNotNull(oAuthClient.getGalroTroAccessToken());
        AuthenticationManager.getInstance(app).unauthenticate(app);
        // No looper pumping happens between unauthenticate and this check, so the token has to be
        // cleared within that call.
        assertNull(oAuthClient.getGalroTroAccessToken());
    }

    /**
     * The sign-in screen opens the SDK's sign-in, whose page the browser shows; the redirect that
     * the browser hands back is given to the SDK's screen, whose result goes back to the sign-in screen.
     */
    private ActivityController<GalroTroSignInActivity> signIn(Browser browser) throws Exception {
        ActivityController<GalroTroSignInActivity> screen = Robolectric.buildActivity(GalroTroSignInActivity.class).setup();
        // Setup makes the screen start the SDK's sign-in for a result; that intent builds the
        // receiver and later routes the result back.
        ShadowActivity.IntentForResult oauth = shadowOf(screen.get()).getNextStartedActivityForResult();
        ActivityController<GalroTroOAuthReceiverActivity> receiver =
                Robolectric.buildActivity(GalroTroOAuthReceiverActivity.class, oauth.intent).setup();
        // The receiver starts the browser for a result; that intent's data is the sign-in page
        // handed to the Browser.
        Uri page = shadowOf(receiver.get()).getNextStartedActivityForResult().intent.getData();
        // newIntent delivers the redirect as an ACTION_VIEW intent, as a browser returning to the
        // app would.
        receiver.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browser.redirect(page))));
        // The receiver finishes once it has handled the code, which can involve work off the main
        // thread, hence the pumping.
        idleUntil(() -> receiver.get().isFinishing());
        ShadowActivity result = shadowOf(receiver.get());
        // The receiver's result code and data are delivered by hand to the screen, matched to the
        // intent it started, which is what makes the screen finish with OK or CANCELED.
        shadowOf(screen.get()).receiveResult(oauth.intent, result.getResultCode(), result.getResultIntent());
        return screen;
    }

    /**
     * Maps the sign-in page URI to the redirect string; it may throw, as browse can on network
     * errors.
     */
    private interface Browser {
        String redirect(Uri page) throws Exception;
    }

    /** The browser on the API stand-in's sign-in page: the redirect it answers with. */
    private static String browse(Uri page) throws Exception {
        // The base URL's "/2/" becomes "/oauth2?" and the page's encoded query is appended, e.g. a
        // base ending in "/2/" and query "a=1" give ".../oauth2?a=1".
        HttpURLConnection signIn = (HttpURLConnection) new URL(HostApplication.apiServer().baseUrl()
                .replace("/2/", "/oauth2?") + page.getEncodedQuery()).openConnection();
        // Redirects are not followed so the Location header, the redirect back to the app, can be
        // read; getHeaderField sends the request.
        signIn.setInstanceFollowRedirects(false);
        return signIn.getHeaderField("Location");
    }

    /**
     * Signs in to fan360 with a GALROTRO connection carrying the given token, pumping the looper
     * until a callback fires; an error or unauthorized callback makes join throw it wrapped in a
     * CompletionException.
     */
    private void signInToFan360(String token) {
        AuthenticationConnectionRequest request = new AuthenticationConnectionRequest();
        request.tokenProvider = new ReferenceTerm<>(AccountConnectionTokenProviderTypeCode.GALROTRO);
        request.token = token;
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        AuthenticationManager.getInstance(app).authenticateConnection(app, request, new AuthenticationManager.AuthenticationCallback() {
            @Override
            public void onAuthenticated() {
                done.complete(true);
            }

            @Override
            public void onAuthenticationError(Throwable t) {
                done.completeExceptionally(t);
            }

            @Override
            public void onUnauthorizedError(Throwable t) {
                done.completeExceptionally(t);
            }
        });
        idleUntil(done::isDone);
        assertTrue(done.join());
    }

    /**
     * Returns the account's GALROTRO_TOKEN aliases; the tab test counts them to check each token
     * is stored once.
     */
    private static List<Alias> tokenAliases(Account account) {
        return account.getAliasesByType(AliasTypeCode.GALROTRO_TOKEN);
    }

    /** Runs the work off the main thread, as the SDK's screen does, while the main looper runs. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // supplyAsync runs the work on the common pool; a checked exception is wrapped in
        // IllegalStateException, which get rethrows inside an ExecutionException.
        CompletableFuture<T> result = CompletableFuture.supplyAsync(() -> {
            try {
                return work.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The looper is pumped while waiting, so any step the background work posts to the main
        // thread can run.
        idleUntil(result::isDone);
        return result.get();
    }

    /**
     * Alternates running queued main-looper tasks with 5 ms sleeps; on timeout it returns
     * silently, so whatever the caller checks next shows the failure, and on interrupt it restores
     * the flag and returns.
     */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
