/*
 * Checks ViewDescriptorUtils.isValidNavigation with one or two links per navigation type. Each
 * assertion is labelled with the link's type and value, so a failure names its case.
 */
package elreno.view.described;

import static org.junit.Assert.assertEquals;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import elreno.util.ViewDescriptorUtils;

/**
 * The rules that decide whether a described link may be followed at all.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationRulesTest {

    /**
     * Every metadata type passed gets an entry with the same store-link value. If none is passed,
     * metaData is an empty list rather than null.
     */
    private static NavigableDescriptor link(NavigationType type, String value, DescriptorMetadataType... metadata) {
        final NavigableDescriptor link = new NavigableDescriptor();
        link.navigationType = type;
        link.navigationValue = value;
        link.metaData = new ArrayList<>();
        for (DescriptorMetadataType metadataType : metadata) {
            final DescriptorMetadata item = new DescriptorMetadata();
            item.type = metadataType;
            item.value = "market://details?id=org.example";
            link.metaData.add(item);
        }
        return link;
    }

    private static void assertValid(boolean expected, NavigableDescriptor link) {
        assertEquals(link.navigationType + " " + link.navigationValue, expected, ViewDescriptorUtils.isValidNavigation(link));
    }

    @Test
    public void eachNavigationTypeHasItsOwnRule() {
        // An internal link is accepted with the app's own scheme and refused for a web address. An
        // empty external address is refused.
        assertValid(true, link(NavigationType.INTERNAL_URL, "elreno://schedule"));
        assertValid(false, link(NavigationType.INTERNAL_URL, "https://example.org"));
        assertValid(false, link(NavigationType.EXTERNAL_URL, ""));
        // For an external deep link, the value is null and only the metadata decides. A target
        // package with a store link passes; a deep link with a target package but no store link
        // fails.
        assertValid(true, link(NavigationType.EXTERNAL_DEEP_LINK, null,
                DescriptorMetadataType.ANDROID_TARGET_PACKAGE, DescriptorMetadataType.ANDROID_STORE_LINK));
        assertValid(false, link(NavigationType.EXTERNAL_DEEP_LINK, null,
                DescriptorMetadataType.ANDROID_DEEP_LINK, DescriptorMetadataType.ANDROID_TARGET_PACKAGE));
        // A MAILTO link in upper case is refused. A phone link is accepted with an smsto scheme
        // but not as a bare number, and the SMS type accepts an app link.
        assertValid(false, link(NavigationType.EMAIL_URL, "MAILTO:fans@example.org"));
        assertValid(true, link(NavigationType.PHONE_URL, "smsto:5550100"));
        assertValid(false, link(NavigationType.PHONE_URL, "5550100"));
        assertValid(true, link(NavigationType.SMS_URL, "elreno://contact"));
        // App-driven navigation, a null type and a null link all fail.
        assertValid(false, link(NavigationType.APP_DRIVEN, "elreno://schedule"));
        assertValid(false, link(null, "elreno://schedule"));
        assertEquals(false, ViewDescriptorUtils.isValidNavigation(null));
    }
}
