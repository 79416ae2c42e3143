/*
 * Runs the start-up initializer against the local fan360 server and checks two things: Retrofit
 * services fetched afterwards without a Context reach that server, and they carry the stored
 * session. Each test gets a new Fan360Backend in setUp and stops it in tearDown, so singletons and
 * server data do not carry over between tests.
 */
package elreno.initializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sportinginnovations.elreno.fan360.account.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.Fan360Backend;
import elreno.manager.AuthenticationManager;
import elreno.service.CacheControl;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitAccountService;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationStateInitializerTest {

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
    public void afterBootstrapServicesTakenWithoutAContextReachTheServer() throws Exception {
        // The service lookup below takes no Context, so it depends on what initialize has set up.
        AuthenticationStateInitializer.initialize(backend.context);

        RetrofitConfigService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);
        // The server's login config has five buttons on its first login page, and that count shows
        // the answer came from the server's data.
        assertEquals(5, service.getLoginConfig(ElrenoConfig.organizationMnemonic(), CacheControl.FORCE_REFRESH)
                .execute().body().config.loginPage.get(0).buttons.size());
    }

    @Test
    public void aStoredSessionIsSentWithEachCallAndAnUnknownOneIsAnExpiredSession() throws Exception {
        Account account = backend.signUp("kept@example.com");
        // Initializing after sign-up lets the manager pick up the session that sign-up stored.
        AuthenticationStateInitializer.initialize(backend.context);
        RetrofitAccountService accounts = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitAccountService.class);
        assertTrue(AuthenticationManager.getInstance(backend.context).isAuthenticated());
        // The profile's given name is the one signUp sent, which shows the stored session token
        // was accepted.
        assertEquals("Ada", accounts.getAccountProfile(account.id, CacheControl.FORCE_REFRESH).execute().body().givenName);

        // Replacing the stored token changes what the next call sends, without building a new
        // service.
        ElrenoSettings.getInstance(backend.context).setActiveFanAuthToken("a-session-the-server-never-gave");
        Response<Account> refused = accounts.getAccountProfile(account.id, CacheControl.FORCE_REFRESH).execute();

        // The server refuses the unknown token, and ElrenoError reads that refusal as an expired
        // session.
        assertTrue(new ElrenoError(refused).isSessionExpiredError());
    }
}
