/*
 * Pairs the observable cached image Uri with its image item; the private item still counts in the
 * generated equals, hashCode and toString.
 */
package com.galrotro.android.dayofevent.repository.widgets

import android.net.Uri

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent

import io.reactivex.Observable

data class WidgetImageMeta(
    val widgetUri: Observable<Uri>,
    private val itemImage: GenericContent.Item.ItemImage
)
