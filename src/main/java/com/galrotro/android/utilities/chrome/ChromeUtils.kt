/*
 * Picks a browser package that offers a custom tabs service, binds to it and launches URIs in a
 * themed custom tab. getPackageNameToUse resolves the package and caches it in the shared
 * customTabsPackageName field. Both bindCustomTabsService and launchChromePreferredIntent depend
 * on that result, and the launch call also pins the intent to the package's launch component. A
 * missing activity at launch is passed to the caller's onError instead of being thrown.
 */
package com.galrotro.android.utilities.chrome

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.galrotro.android.ui.R

object ChromeUtils {
    /**
     * Cache for getPackageNameToUse. Once it is non-null it is returned for the life of the
     * process, while a null result is computed again on every call.
     */
    private var customTabsPackageName: String? = null

    @JvmStatic
    fun bindCustomTabsService(context: Context, customTabsServiceConnection: CustomTabsServiceConnection): Boolean {
        val packageName = getPackageNameToUse(context)
        // A null or empty package returns false at once, without trying to bind.
        return !TextUtils.isEmpty(packageName) && CustomTabsClient.bindCustomTabsService(context, packageName, customTabsServiceConnection)
    }

    @JvmStatic
    fun launchChromePreferredIntent(context: Context, uri: Uri, customTabsSession: CustomTabsSession?, onError: (throwable: Throwable) -> Unit) {
        val customTabsIntent = buildCustomTabsIntent(context, customTabsSession)
        // A null component, when no package was chosen or it has no launch intent, lets the system
        // resolve the view intent itself.
        customTabsIntent.intent.component = getComponentIfAvailable(context)

        try {
            // Only ActivityNotFoundException is routed to onError; any other exception from
            // launching reaches the caller.
            customTabsIntent.launchUrl(context, uri)
        } catch (throwable: ActivityNotFoundException) {
            onError(throwable)
        }
    }

    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        if (customTabsPackageName != null) return customTabsPackageName

        val packageManager = context.packageManager
        // A generic web view intent, used only to ask which apps can open web URIs.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandler = packageManager.resolveActivity(activityIntent, 0)
        val defaultViewHandlerPackageName = defaultViewHandler?.activityInfo?.packageName

        // MATCH_ALL returns every handler, not only default ones. Below API 23 the list stays
        // empty, so no package is found and the method returns null.
        val resolvedActivityList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 23) packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL) else listOf()

        val packagesSupportingCustomTabs: MutableList<String> = mutableListOf()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A browser counts only if it also exposes a service for the custom tabs connection
            // action.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // With one capable browser, that one is used. For example, with two capable browsers the
        // system default wins if it is one of them and no app claims specific web paths; otherwise
        // the first Chrome channel in the order below wins. If none matches, the field stays null.
        if (packagesSupportingCustomTabs.isEmpty()) {
            customTabsPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            customTabsPackageName = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlerIntents(context, activityIntent) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            customTabsPackageName = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            customTabsPackageName = "com.android.chrome"
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            customTabsPackageName = "com.chrome.beta"
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            customTabsPackageName = "com.chrome.dev"
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            customTabsPackageName = "com.google.android.apps.chrome"
        }

        return customTabsPackageName
    }

    /**
     * Reports whether any handler's resolved filter declares both data authorities and data paths,
     * meaning some app claims specific web addresses. In that case getPackageNameToUse does not
     * prefer the default handler. Errors from the package manager count as false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers == null || handlers.size == 0) return false
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // Filters missing either authorities or paths belong to generic handlers and are
                // skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            return false
        }
        return false
    }

    private fun getComponentIfAvailable(context: Context): ComponentName? {
        val packageNameToUse = getPackageNameToUse(context)
        return if (!TextUtils.isEmpty(packageNameToUse)) {
            context.packageManager.getLaunchIntentForPackage(packageNameToUse!!)?.component
        } else {
            null
        }
    }

    /**
     * Builds the themed intent on the given session; a null session still gives a launchable
     * intent.
     */
    private fun buildCustomTabsIntent(context: Context, customTabsSession: CustomTabsSession?): CustomTabsIntent {
        val customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
            .setShowTitle(true)
            .enableUrlBarHiding()
            .addDefaultShareMenuItem()
            .setToolbarColor(ContextCompat.getColor(context, R.color.sg_brand_main_primary))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.sg_brand_green_primary))
            .setStartAnimations(context, R.anim.sg_animation_appears_from_bottom, R.anim.sg_nothing)
            .setExitAnimations(context, R.anim.sg_nothing, R.anim.sg_animation_disappears_to_bottom)
            .build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, buildReferrerUri(context))
        }
        return customTabsIntent
    }

    private fun buildReferrerUri(context: Context): Uri {
        return Uri.Builder()
            .scheme("android-app")
            .authority(context.packageName)
            .build()
    }
}
