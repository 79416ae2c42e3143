/*
 * Builds a button matrix from hand-made descriptors, one for each navigation type plus an email
 * value without its scheme. It taps each cell and checks the intent that Robolectric records as
 * started. Cells are found by position in rows of three, so the order of the descriptors decides
 * both the cell and the expected action and data.
 */
package elreno.view.described;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonMatrixDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import elreno.util.ViewDescriptorUtils;

/**
 * A tap on a described button navigates as its navigation type says.
 */
@RunWith(RobolectricTestRunner.class)
public class DescribedNavigationTest {

    /**
     * Each button's English label is its navigation type's name.
     */
    private static ButtonDescriptor button(NavigationType type, String value) {
        final ButtonDescriptor button = new ButtonDescriptor();
        button.name = new HashMap<>(Collections.singletonMap("en", type.name()));
        button.navigationType = type;
        button.navigationValue = value;
        return button;
    }

    @Test
    public void eachNavigationTypeStartsItsIntentAndAnInvalidOneIsDisabled() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A deep-link button has no value of its own; its target comes from the metadata set
        // below.
        final ButtonDescriptor deepLink = button(NavigationType.EXTERNAL_DEEP_LINK, null);
        final DescriptorMetadata store = new DescriptorMetadata();
        store.type = DescriptorMetadataType.ANDROID_STORE_LINK;
        store.value = "market://details?id=org.example.tickets";
        final DescriptorMetadata target = new DescriptorMetadata();
        target.type = DescriptorMetadataType.ANDROID_TARGET_PACKAGE;
        target.value = "org.example.tickets";
        // The test expects the store link to be the URI that gets started.
        deepLink.metaData = Arrays.asList(store, target);

        final ButtonMatrixDescriptor descriptor = new ButtonMatrixDescriptor();
        descriptor.type = ViewType.BUTTON_MATRIX;
        descriptor.buttons = Arrays.asList(
                button(NavigationType.INTERNAL_URL, "elreno://eventDetails?id=7"),
                button(NavigationType.EXTERNAL_URL, "https://tickets.example.org"),
                deepLink,
                button(NavigationType.EMAIL_URL, "mailto:fans@example.org"),
                button(NavigationType.PHONE_URL, "tel:5550100"),
                button(NavigationType.SMS_URL, "sms:5550100"),
                button(NavigationType.EMAIL_URL, "fans@example.org"));
        final ButtonMatrix matrix = ViewDescriptorUtils.generateDescribedViewForType(activity, ViewType.BUTTON_MATRIX);
        matrix.init(descriptor);

        final String[][] expected = {
                {Intent.ACTION_VIEW, "elrenoauth://eventDetails?id=7"},
                {Intent.ACTION_VIEW, "https://tickets.example.org"},
                {Intent.ACTION_VIEW, "market://details?id=org.example.tickets"},
                {Intent.ACTION_SENDTO, "mailto:fans@example.org"},
                {Intent.ACTION_DIAL, "tel:5550100"},
                {Intent.ACTION_SENDTO, "sms:5550100"}};
        final ViewGroup rows = matrix.findViewById(R.id.buttonMatrixRowContainer);
        for (int i = 0; i < expected.length; i++) {
            // Cell i is in row i / 3, column i % 3; for example, index 4, the phone button, is row
            // 1, column 1.
            final View cell = ((ViewGroup) rows.getChildAt(i / 3)).getChildAt(i % 3);
            cell.performClick();
            // Each click's intent is taken here, so every click is checked on its own.
            final Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][0], started.getAction());
            assertEquals(expected[i][1], started.getDataString());
        }

        // An email value without "mailto:" is not valid navigation: the button is disabled.
        final View invalid = ((ViewGroup) rows.getChildAt(2)).getChildAt(0);
        assertFalse(invalid.isEnabled());
        invalid.performClick();
        // Because the button is disabled, the click starts nothing and no intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
