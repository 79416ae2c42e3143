/*
 * Opens a URL in a Custom Tab with a coloured toolbar and no page title, either as a plain
 * activity start or for a result. Both entry points build a fresh CustomTabsIntent, put the URL on
 * its intent and start it with the intent's start animation bundle as options.
 */
package com.galrotro.android.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrotro.android.sdk.core.R;

public final class ChromeTabHelper {

    /**
     * The outcome returns to the given activity's onActivityResult under requestCode.
     */
    public static void openChromeTabForResult(Activity context, String url, int requestCode) {
        CustomTabsIntent customTabsIntent = getCustomTabsIntent(context);
        final Intent intent = addFlagsAndData(url, customTabsIntent);
        ActivityCompat.startActivityForResult(context, intent, requestCode, customTabsIntent.startAnimationBundle);
    }

    @SuppressWarnings("WeakerAccess")
    public static void openChromeTab(Context context, String url) {
        CustomTabsIntent customTabsIntent = getCustomTabsIntent(context);
        final Intent intent = addFlagsAndData(url, customTabsIntent);
        ContextCompat.startActivity(context, intent, customTabsIntent.startAnimationBundle);
    }

    private static Intent addFlagsAndData(String url, CustomTabsIntent customTabsIntent) {
        // Returns the very Intent object held by the CustomTabsIntent, now with the parsed URL as
        // its data.
        Intent intent = customTabsIntent.intent;
        intent.setData(Uri.parse(url));
        return intent;
    }

    private static CustomTabsIntent getCustomTabsIntent(Context context) {
        CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
        // The toolbar colour is read from a resource through the given context.
        int sgSgBlue = ContextCompat.getColor(context, R.color.sge_sg_blue);
        tabsBuilder.setToolbarColor(sgSgBlue);
        // setShowTitle(false) keeps the page title out of the toolbar.
        tabsBuilder.setShowTitle(false);

        return tabsBuilder.build();
    }

}
