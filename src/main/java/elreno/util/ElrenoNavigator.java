package elreno.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;

import elreno.ElrenoConfig;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.ElrenoActivity;

/**
 * Turns navigation descriptors and deep links into intents and starts them.
 * <p>
 * The app's deep links come in two schemes: the base scheme ({@link ElrenoConfig#getBaseDeepLinkScheme()}),
 * which the launcher takes and which first goes through the sign-in flow, and the authenticated
 * scheme ({@link ElrenoConfig#getAuthenticatedDeepLinkScheme()}), which the screens themselves take.
 * Both name the screen by the link's host, e.g. {@code <scheme>://mediaSocial?orgId=...}.
 */
public final class ElrenoNavigator {

    /**
     * The host of the home screen's deep link.
     */
    private static final String HOME_PATH = "home";
    private static final String ANALYTICS_NAVIGATION_EVENT = "navigation";
    private static final String ANALYTICS_NAVIGATION_TYPE = "navigation_type";
    private static final String ANALYTICS_NAVIGATION_VALUE = "navigation_value";

    private ElrenoNavigator() {
    }

    /**
     * The base-scheme deep link for a path such as "galrotroSignin" or "eventDetails?id=1".
     */
    public static String getDeepLinkForPath(String path) {
        return ElrenoConfig.getBaseDeepLinkScheme() + "://" + path;
    }

    /**
     * True for a deep link of the app, in either of its schemes.
     */
    public static boolean isValidInternalNavigation(String navigationValue) {
        if (TextUtils.isEmpty(navigationValue)) {
            return false;
        }
        String scheme = Uri.parse(navigationValue).getScheme();
        return scheme != null && (scheme.equals(ElrenoConfig.getBaseDeepLinkScheme())
                || scheme.equals(ElrenoConfig.getAuthenticatedDeepLinkScheme()));
    }

    /**
     * An intent that views the deep link inside this app.
     */
    public static Intent generateInternalNavigationIntent(Context context, String deepLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * The intent for a descriptor: internal links open in the app, with the descriptor's metadata as
     * extras keyed by their deep link argument names (as the screens read them); the others open the
     * browser, another app (or its store page), mail, the dialer or messages. APP_DRIVEN descriptors
     * have none.
     */
    public static Intent generateIntent(Context context, NavigableDescriptor descriptor) {
        if (descriptor == null || descriptor.navigationType == null) {
            return null;
        }
        String value = descriptor.navigationValue;
        switch (descriptor.navigationType) {
            case INTERNAL_URL: {
                Intent intent = generateInternalNavigationIntent(context, value);
                if (descriptor.metaData != null) {
                    Bundle extras = new Bundle();
                    for (DescriptorMetadata metadata : descriptor.metaData) {
                        if (metadata != null && metadata.type != null) {
                            extras.putString(metadata.type.getDeepLinkArgName(), metadata.value);
                        }
                    }
                    intent.putExtras(extras);
                }
                return intent;
            }
            case EXTERNAL_URL:
                return new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            case EXTERNAL_DEEP_LINK:
                return externalAppIntent(context, descriptor);
            case EMAIL_URL:
            case SMS_URL:
                return new Intent(Intent.ACTION_SENDTO, Uri.parse(value));
            case PHONE_URL:
                return new Intent(Intent.ACTION_DIAL, Uri.parse(value));
            default:
                return null;
        }
    }

    private static Intent externalAppIntent(Context context, NavigableDescriptor descriptor) {
        DescriptorMetadata deepLink = descriptor.getMetadataforType(DescriptorMetadataType.ANDROID_DEEP_LINK);
        DescriptorMetadata targetPackage = descriptor.getMetadataforType(DescriptorMetadataType.ANDROID_TARGET_PACKAGE);
        DescriptorMetadata storeLink = descriptor.getMetadataforType(DescriptorMetadataType.ANDROID_STORE_LINK);
        PackageManager packageManager = context.getPackageManager();
        if (deepLink != null && !TextUtils.isEmpty(deepLink.value)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.value));
            if (targetPackage != null && !TextUtils.isEmpty(targetPackage.value)) {
                intent.setPackage(targetPackage.value);
            }
            if (intent.resolveActivity(packageManager) != null) {
                return intent;
            }
        } else if (targetPackage != null && !TextUtils.isEmpty(targetPackage.value)) {
            Intent launch = packageManager.getLaunchIntentForPackage(targetPackage.value);
            if (launch != null) {
                return launch;
            }
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink != null ? storeLink.value : ""));
    }

    /**
     * Opens an intent of the app from inside it. From an activity it is started for a result
     * ({@link ElrenoActivity#ELRENO_INTERNAL_REQUEST}), so the caller hears when it is done.
     */
    public static void navigateInternally(Context context, Intent intent) {
        Intent target = getAuthenticatedIntent(context, intent);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(target, ElrenoActivity.ELRENO_INTERNAL_REQUEST);
        } else {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        }
    }

    /**
     * A copy of the intent whose base-scheme deep link is moved to the authenticated scheme, which
     * the screens take; other intents are returned as they are.
     */
    public static Intent getAuthenticatedIntent(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || !ElrenoConfig.getBaseDeepLinkScheme().equals(data.getScheme())) {
            return intent;
        }
        Intent authenticated = new Intent(intent);
        authenticated.setData(data.buildUpon().scheme(ElrenoConfig.getAuthenticatedDeepLinkScheme()).build());
        authenticated.setPackage(context.getPackageName());
        return authenticated;
    }

    /**
     * Makes the intent resolve inside this app.
     */
    public static void updateIntentTargetToCurrentApp(Context context, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
    }

    /**
     * The home screen, the tabs of the organization's main config, by its deep link.
     */
    public static Intent getHomeIntent(Context context) {
        return generateInternalNavigationIntent(context, ElrenoConfig.getAuthenticatedDeepLinkScheme() + "://" + HOME_PATH);
    }

    /**
     * Records where a descriptor took the user.
     */
    public static void handleGA(Context context, NavigableDescriptor descriptor) {
        if (descriptor == null || descriptor.navigationType == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(ANALYTICS_NAVIGATION_TYPE, descriptor.navigationType.name());
        params.putString(ANALYTICS_NAVIGATION_VALUE, descriptor.navigationValue);
        FirebaseAnalyticsManager.getInstance(context).sendFirebaseEvent(ANALYTICS_NAVIGATION_EVENT, params);
    }
}
