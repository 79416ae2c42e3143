/*
 * Drives MediaSocialActivity through Robolectric from a deep-link URI and checks its ViewPager of
 * media tabs against the JSON config held by Fan360Backend. Each test starts the screen with
 * start, waits with Fan360Backend.await until the tabs are in the pager, then inspects the adapter
 * and the fragments it returns. A new backend is made before each test and stopped after it, so
 * config edits made in one test, as in the default-tab case, don't reach the next.
 */
package elreno.module.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elreno.Fan360Backend;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.module.media.twitter.MediaTwitterTimelineFragment;

/** The media tabs of the social config: a web page with pull to refresh and the org's Twitter timeline. */
@RunWith(RobolectricTestRunner.class)
public class MediaSocialActivityTest {

    /**
     * Made anew in setUp and stopped in tearDown; a test may edit its server's JSON before it
     * starts a screen.
     */
    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // As the app's start does, before a screen asks for a service without a context.
        RetrofitFan360ServiceProvider.getInstance(backend.context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theTabArgumentOpensTheTwitterTimeline() {
        // tab=1 is a zero-based pager index: with two tabs it selects the second one, the
        // timeline.
        MediaSocialActivity activity = start("elrenoauth://mediaSocial?orgId=elreno&tab=1");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Both conditions must hold together before the fragment is fetched: two pages, and index
        // 1 selected.
        Fan360Backend.await(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1);
        // getItem returns the fragment at position 1; the cast fails the test if that tab is of
        // another type.
        MediaTwitterTimelineFragment twitter = (MediaTwitterTimelineFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView tweets = twitter.requireView().findViewById(R.id.recyclerView);
        // The timeline's list must hold exactly two rows before the first row's mediaContentName
        // text is compared.
        Fan360Backend.await(() -> tweets.getChildCount() == 2);
        assertEquals("Gates open at 6. See you at the stadium!",
                ((TextView) tweets.getChildAt(0).findViewById(R.id.mediaContentName)).getText().toString());
    }

    @Test
    public void aTabArgumentThatIsNoNumberOpensTheDefaultTab() {
        // A tab value that doesn't parse as a number falls back to index 0 instead of stopping the
        // screen.
        MediaSocialActivity activity = start("elrenoauth://mediaSocial?orgId=elreno&tab=twitter");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fan360Backend.await(() -> pager.getAdapter().getCount() == 2);
        assertEquals(0, pager.getCurrentItem());
    }

    /** The config's default tab is counted among its tabs: one before it without a page leaves it shown. */
    @Test
    public void theDefaultTabIsShownAfterATabWithoutAPage() {
        // Finds the media-social entry among the backend's configs by its typeCd key and edits it
        // in place before the screen asks for it.
        for (JsonElement config : backend.server.get("configs").getAsJsonArray()) {
            if ("ELRENO_MEDIA_SOCIAL".equals(config.getAsJsonObject().getAsJsonObject("typeCd").get("key").getAsString())) {
                JsonObject social = config.getAsJsonObject().getAsJsonObject("config");
                // A tab with an empty metaData array has no page, so the pager still counts two
                // pages after it is added.
                JsonObject noPage = new JsonObject();
                noPage.add("name", JsonParser.parseString("{\"en\": \"Live\"}"));
                noPage.add("metaData", new JsonArray());
                JsonArray tabs = new JsonArray();
                tabs.add(noPage);
                // The new tab goes first, which moves the two original tabs to config positions 1
                // and 2.
                tabs.addAll(social.getAsJsonArray("tabs"));
                social.add("tabs", tabs);
                // Worked through: positions are 0 Live, 1 the web tab, 2 the timeline; with Live
                // dropped from the pager, config position 2 becomes pager index 1.
                social.addProperty("defaultTab", 2);
            }
        }
        MediaSocialActivity activity = start("elrenoauth://mediaSocial?orgId=elreno");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fan360Backend.await(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1);
        assertEquals("Twitter", pager.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void theWebTabLoadsItsPageRefreshesAndSendsOtherLinksOut() {
        // No tab argument, so the screen opens on its first tab, the web page examined below.
        MediaSocialActivity activity = start("elrenoauth://mediaSocial?orgId=elreno");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fan360Backend.await(() -> pager.getAdapter().getCount() == 2);
        // Position 0 is the pull-to-refresh web fragment; its WebView is then read through its
        // Robolectric shadow.
        PullToRefreshWebviewFragment news = (PullToRefreshWebviewFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        WebView web = news.getWebView();
        // The expected URL joins the backend's base URL with media/news.html.
        String page = backend.server.baseUrl() + "media/news.html";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The user agent must end with " ElrenoApp", leading space included.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" ElrenoApp"));

        SwipeRefreshLayout refresh = news.requireView().findViewById(R.id.pullToRefreshContainer);
        // The spinner is switched on by hand because onRefresh is called directly, not through a
        // swipe; onPageFinished must then switch it off.
        refresh.setRefreshing(true);
        news.onRefresh();
        // Exactly one reload is counted for the refresh.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, page);
        assertFalse(refresh.isRefreshing());

        // The page's own URL stays in the WebView (false), while another host is taken over by the
        // client and sent out as an ACTION_VIEW intent with that URL.
        assertFalse(client.shouldOverrideUrlLoading(web, page));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://tickets.example.org/"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://tickets.example.org/", out.getDataString());

        // The error's description string is shown as a toast exactly as it was received.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Wraps the URI in an ACTION_VIEW intent, as a deep link arrives, and runs the activity to the
     * resumed state with setup.
     */
    private static MediaSocialActivity start(String uri) {
        return Robolectric.buildActivity(MediaSocialActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }
}
