/*
 * Opens FullWebViewActivity with ACTION_VIEW deep links whose url parameter points at a page on
 * the backend server. The first test passes url, requestHeader and userAgent, then checks what the
 * shadow WebView loaded and how back moves through page history before finishing; the second uses
 * the elreno scheme rather than elrenoauth and expects nothing loaded.
 */
package elreno.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import elreno.Fan360Backend;

/**
 * The in-app browser of a deep link: its page with the link's request header and user agent, back
 * going back in the page first; a link outside the app's signed-in scheme loads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FullWebViewActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static FullWebViewActivity open(String link) {
        return Robolectric.buildActivity(FullWebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void theLinkedPageLoadsWithItsHeaderAndUserAgentAndBackGoesBackInIt() {
        String page = backend.server.baseUrl() + "media/news.html";
        // Each value is Uri-encoded so the page URL and the header's colon and space stay inside
        // single query parameters.
        FullWebViewActivity activity = open("elrenoauth://webview?url=" + Uri.encode(page)
                + "&requestHeader=" + Uri.encode("X-Fan-Id: 7") + "&userAgent=ElrenoFan");
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // "X-Fan-Id: 7" is split at the colon into name and value, with the space before 7 gone.
        assertEquals(Collections.singletonMap("X-Fan-Id", "7"), shadowOf(web).getLastAdditionalHttpHeaders());
        // The given agent is appended after a space to the WebView's own user agent.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" ElrenoFan"));

        // With history, back goes back in the page once and the activity stays; with none, back
        // finishes it.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkOutsideTheSignedInSchemeLoadsNothing() {
        FullWebViewActivity activity = open("elreno://webview?url=" + Uri.encode(backend.server.baseUrl() + "media/news.html"));
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
