/*
 * Checks how the navigator turns links and descriptors into intents, using the Robolectric
 * application as the context. One test takes a link built from a path through the
 * authenticated-intent step, then checks which strings count as internal navigation. The other
 * builds an internal-URL descriptor with event metadata and resolves the home intent through the
 * package manager. The tests share no state beyond the context field.
 */
package elreno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ElrenoNavigatorTest {

    /**
     * Robolectric's application context; an authenticated intent must carry its package name.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void baseSchemeLinksMoveToTheAuthenticatedSchemeAndOthersStay() {
        // The path "mediaSocial?orgId=elreno&tab=1" becomes a base-scheme deep link and then an
        // internal navigation intent, which the next line rewrites.
        Intent link = ElrenoNavigator.generateInternalNavigationIntent(context, ElrenoNavigator.getDeepLinkForPath("mediaSocial?orgId=elreno&tab=1"));
        Intent authenticated = ElrenoNavigator.getAuthenticatedIntent(context, link);
        // Only the scheme changes: the host and the query, including orgId=elreno and tab=1, come
        // through as given.
        assertEquals(Uri.parse("elrenoauth://mediaSocial?orgId=elreno&tab=1"), authenticated.getData());
        assertEquals(context.getPackageName(), authenticated.getPackage());

        // A web link is outside the app's schemes, so the same Intent object comes back, which is
        // why assertSame is used rather than assertEquals.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/x"));
        assertSame(web, ElrenoNavigator.getAuthenticatedIntent(context, web));

        // Both app schemes are accepted, while a web URL and the empty string are rejected.
        assertTrue(ElrenoNavigator.isValidInternalNavigation("elreno://galrotroSignin"));
        assertTrue(ElrenoNavigator.isValidInternalNavigation("elrenoauth://home"));
        assertFalse(ElrenoNavigator.isValidInternalNavigation("http://localhost/x"));
        assertFalse(ElrenoNavigator.isValidInternalNavigation(""));
    }

    @Test
    public void internalDescriptorsCarryTheirMetadataAndTheHomeResolves() {
        NavigableDescriptor descriptor = new NavigableDescriptor();
        descriptor.navigationType = NavigationType.INTERNAL_URL;
        descriptor.navigationValue = "elrenoauth://ticketRequest";
        // The EVENT_ID metadata entry is expected to come out as the "eventId" string extra on the
        // generated intent.
        DescriptorMetadata eventId = new DescriptorMetadata();
        eventId.type = DescriptorMetadataType.EVENT_ID;
        eventId.value = "e1";
        descriptor.metaData = Collections.singletonList(eventId);

        Intent intent = ElrenoNavigator.generateIntent(context, descriptor);
        assertEquals("e1", intent.getStringExtra("eventId"));

        // Resolving through the package manager checks that an activity named HomeActivity
        // actually handles the home intent, not just that the intent's fields are set.
        Intent home = ElrenoNavigator.getHomeIntent(context);
        assertEquals("elreno.module.main.HomeActivity",
                context.getPackageManager().resolveActivity(home, 0).activityInfo.name);
    }
}
