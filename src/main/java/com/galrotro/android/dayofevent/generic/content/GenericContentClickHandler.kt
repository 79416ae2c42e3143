/*
 * Carries out the behaviour for a tapped generic-content action. It copies a value to the
 * clipboard, or opens a route in an app that can handle it and otherwise falls back to the
 * action's URL. FAQ and web-view URLs open through the custom-tabs controller, plain links open
 * with a view intent, and tracking and null actions are ignored.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Intent
import android.net.Uri

import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.generic.content.routeAsUri
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.android.utilities.chrome.CustomTabsController

object GenericContentClickHandler {

    fun handleClick(
        fragment: Fragment,
        client: CustomTabsController,
        data: GenericContent.Item.ItemAction.Action?,
    ) {
        // The return inside also leaves handleUri, so a null URI or a fragment detached from its
        // activity opens nothing.
        fun handleUri(uri: Uri?) {
            uri?.also { client.safeOpen(fragment.activity ?: return, it) }
        }

        val url = data?.meta?.url
        when (data) {
            is GenericContent.Item.ItemAction.Action.Copy -> {
                ClipboardUtils.copyText(fragment.context, "", data.meta?.value.orEmpty())
            }
            is GenericContent.Item.ItemAction.Action.Route -> {
                val intent =
                    Intent(Intent.ACTION_VIEW, data.meta?.routeAsUri())
                val packageManager = fragment.activity?.packageManager
                val hasCarMapsAppInstalled = packageManager != null &&
                    intent.resolveActivity(packageManager) != null
                // Without a resolving app the meta URL is opened instead; with neither, the tap
                // does nothing.
                if (hasCarMapsAppInstalled) {
                    fragment.startActivity(intent)
                } else if (!url.isNullOrEmpty()) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else Unit
            }
            is GenericContent.Item.ItemAction.Action.Faq -> handleUri(url?.toUri())
            is GenericContent.Item.ItemAction.Action.Link -> if (!url.isNullOrEmpty()) {
                // Unlike FAQ and web views, links skip the custom-tabs client.
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            } else Unit
            is GenericContent.Item.ItemAction.Action.WebView -> handleUri(url?.toUri())
            is GenericContent.Item.ItemAction.Action.Track, null -> { /* no-op */
            }
        }.exhaustive
    }
}
