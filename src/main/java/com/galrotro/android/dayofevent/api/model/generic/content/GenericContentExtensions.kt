/*
 * Turns a meta's path into a custom-scheme Uri, else returns null.
 */
@file:JvmName("GenericContentKt")

package com.galrotro.android.dayofevent.api.model.generic.content

import android.net.Uri

fun GenericContent.Item.ItemAction.Action.Meta.routeAsUri(): Uri? {
    return path?.let { Uri.parse("galrotro://$it") }
}
