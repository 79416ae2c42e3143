package elreno;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.sportinginnovations.elreno.core.R;

/**
 * The team app's build settings: its organization, its fan360 hosts and keys (resources
 * fan360_*), its features and its deep-link schemes. ElrenoSettings may override the host, key
 * and API version at run time.
 */
public final class ElrenoConfig {

    /** retrieveAppBuildEnvironment: a development build. */
    public static final int ENVIRONMENT_DEV = 1;
    /** retrieveAppBuildEnvironment: a release build. */
    public static final int ENVIRONMENT_PROD = 4;

    /** This build's environment. */
    private static final int BUILD_ENVIRONMENT = ENVIRONMENT_DEV;

    private ElrenoConfig() {
    }

    public static String organizationMnemonic() {
        return "elreno";
    }

    public static int retrieveAppBuildEnvironment() {
        return BUILD_ENVIRONMENT;
    }

    public static String fan360CoreUrl(final Context context) {
        return retrieveAppBuildEnvironment() == ENVIRONMENT_DEV ? fan360DevCoreUrl(context) : fan360ProdCoreUrl(context);
    }

    public static String fan360DevCoreUrl(final Context context) {
        return context.getString(R.string.fan360_dev_core_url);
    }

    public static String fan360QACoreUrl(final Context context) {
        return context.getString(R.string.fan360_qa_core_url);
    }

    public static String fan360PreprodCoreUrl(final Context context) {
        return context.getString(R.string.fan360_preprod_core_url);
    }

    public static String fan360ProdCoreUrl(final Context context) {
        return context.getString(R.string.fan360_prod_core_url);
    }

    public static String fan360ContentUrl(final Context context) {
        return context.getString(R.string.fan360_content_url);
    }

    public static String fan360ApiVersionHeader(final Context context) {
        return context.getString(R.string.fan360_api_version);
    }

    public static String fan360CoreAuthenticationHeader() {
        return retrieveAppBuildEnvironment() == ENVIRONMENT_DEV ? fan360DevAuthenticationHeader() : fan360ProdAuthenticationHeader();
    }

    public static String fan360DevAuthenticationHeader() {
        return "Fan360 elreno-android-dev";
    }

    public static String fan360ProdAuthenticationHeader() {
        return "Fan360 elreno-android";
    }

    public static int callToActionColor(final Context context) {
        return ContextCompat.getColor(context, R.color.call_to_action);
    }

    public static int callToActionHighlight(final Context context) {
        return ContextCompat.getColor(context, R.color.call_to_action_highlight);
    }

    public static String appName(final Context context) {
        return context.getString(R.string.app_name);
    }

    /** The installed version name, or "" when the package is not found. */
    public static String currentVersion(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String[] facebookPermissions() {
        return new String[]{"public_profile", "email"};
    }

    public static String firebasePushAppId() {
        return "1:360000000000:android:e1e1e1e1e1e1e1e1";
    }

    public static String gcmSenderId() {
        return "360000000000";
    }

    /** The SDKs built in, as the X-App-Sdks header names them. */
    public static String getIncludedSDKs() {
        return "GALROTRO";
    }

    public static String getBaseDeepLinkScheme() {
        return "elreno";
    }

    public static String getAuthenticatedDeepLinkScheme() {
        return "elrenoauth";
    }

    public static boolean hasGeofenceReporting() {
        return true;
    }

    public static boolean hasLegacyPush() {
        return false;
    }

    /** The organization has teams of several sports (its related org groups) to choose from. */
    public static boolean hasMultisport() {
        return true;
    }

    public static boolean hasPush() {
        return true;
    }
}
