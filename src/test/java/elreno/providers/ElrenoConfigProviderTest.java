/*
 * Tests how ElrenoConfigProvider loads and holds the organisation's main config through a Retrofit
 * Callback. The shared callback stores a response in loaded, or a throwable in failed and sets
 * failedCalled. load() resets loaded, clears the provider, initialises it with the callback and
 * waits for either outcome. The tests cover a first load, a second load that answers from a stale
 * copy marked with X-Ui-Revalidate before refreshing, a refresh that is not posted again to an
 * observer, and a failed load followed by another attempt.
 */
package elreno.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.fan360.config.MainElrenoConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.Fan360Backend;

@RunWith(RobolectricTestRunner.class)
public class ElrenoConfigProviderTest {

    private Fan360Backend backend;
    private Response<MainElrenoConfig> loaded;
    private Throwable failed;
    /**
     * Kept apart from failed so that a test can reset it and wait for a further failure while
     * failed still holds the earlier throwable.
     */
    private boolean failedCalled;

    /**
     * One callback for the whole test instance; every load reports into the fields above.
     */
    private final Callback<MainElrenoConfig> callback = new Callback<MainElrenoConfig>() {
        @Override
        public void onResponse(Call<MainElrenoConfig> call, Response<MainElrenoConfig> response) {
            loaded = response;
        }

        @Override
        public void onFailure(Call<MainElrenoConfig> call, Throwable t) {
            failed = t;
            failedCalled = true;
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void load() {
        // failedCalled is not reset here, so a failure seen earlier also ends the wait.
        loaded = null;
        // Even after this clear, a second load in the same test answers with the config fetched
        // earlier, as the stale-cache test shows.
        ElrenoConfigProvider.clear();
        ElrenoConfigProvider.initialize(backend.context, callback);
        Fan360Backend.await(() -> loaded != null || failedCalled);
    }

    @Test
    public void theOrganizationsMainConfigIsLoadedAndHeld() {
        load();

        assertEquals("elrenoauth://home", loaded.body().target.navigationValue);
        // The callback may run before the provider holds its config, so the test waits for
        // getMainConfig.
        Fan360Backend.await(() -> ElrenoConfigProvider.getInstance(backend.context).getMainConfig() != null);
        assertEquals(8, ElrenoConfigProvider.getInstance(backend.context).getMainConfig().tabs.size());
    }

    @Test
    public void aStaleCachedConfigIsShownThenRefreshedInTheBackground() {
        load();
        JsonObject target = backend.server.get("navigation").getAsJsonObject().getAsJsonObject("target");
        target.addProperty("navigationValue", "elrenoauth://settings");

        load();
        // The second load answers with the earlier "home" value, and its response must carry an
        // X-Ui-Revalidate header.
        assertEquals("elrenoauth://home", loaded.body().target.navigationValue);
        assertNotNull(loaded.headers().get("X-Ui-Revalidate"));
        ElrenoConfigProvider provider = ElrenoConfigProvider.getInstance(backend.context);
        // The refresh then lands in the provider with the "settings" value, and the "home" config
        // moves to getPreviousConfig.
        Fan360Backend.await(() -> provider.getMainConfig() != null
                && "elrenoauth://settings".equals(provider.getMainConfig().target.navigationValue));
        assertEquals("elrenoauth://home", provider.getPreviousConfig().target.navigationValue);
    }

    @Test
    public void anUnchangedRefreshIsNotPostedAgainToActiveObservers() throws Exception {
        load();
        // The second load answers from the earlier copy and refreshes with a config that is
        // unchanged.
        load();
        ElrenoConfigProvider provider = ElrenoConfigProvider.getInstance(backend.context);
        List<MainElrenoConfig> seen = new ArrayList<>();
        Fan360Backend.await(() -> provider.getObservableConfigData() != null);
        provider.getObservableConfigData().observeForever(seen::add);
        // Thirty rounds of 20 ms, about 600 ms in all, each calling await with a condition that
        // already holds, give a refresh time to be posted.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            Fan360Backend.await(() -> true);
        }

        // observeForever delivers the current value once; a second value would mean the unchanged
        // refresh was posted again.
        assertEquals(1, seen.size());
    }

    @Test
    public void aFailedLoadIsReportedAndTheNextRequestLoadsAgain() {
        // The backend is stopped before loading, so the request fails.
        backend.stop();
        load();

        assertNotNull(failed);
        assertNull(loaded);
        // Calls initialize again without clear() and waits for a fresh onFailure, showing that the
        // provider does not hold on to the failed load.
        ElrenoConfigProvider.initialize(backend.context, callback);
        failedCalled = false;
        Fan360Backend.await(() -> failedCalled);
    }
}
