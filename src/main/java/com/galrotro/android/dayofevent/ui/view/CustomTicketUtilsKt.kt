/*
 * Decides whether a ticket is drawn from layered images. That happens only when its layout asks
 * for them, the layer list is non-empty, the device year class is 2015 or later, and the heap
 * limit can hold every layer.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import com.facebook.device.yearclass.YearClass
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.LayeredImage
import com.galrotro.android.utilities.isNotNullOrEmpty

fun EventTicketContent.shouldDisplayLayeredImages(context: Context): Boolean {
    return if (displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
        val layeredImages = displayInfo?.images?.layers
        shouldDisplayLayeredImages(context, layeredImages)
    } else {
        false
    }
}

fun shouldDisplayLayeredImages(context: Context, layeredImages: List<LayeredImage?>?): Boolean {
    return layeredImages.isNotNullOrEmpty() && YearClass.get(context) >= 2015 && isMemoryFreeForLayeredImages(layeredImages)
}

private fun isMemoryFreeForLayeredImages(images: List<LayeredImage?>?): Boolean {
    // The non-null assertion holds for the shown caller, which checks isNotNullOrEmpty first, and
    // && short-circuits.
    val numImages = images!!.size
    // Roughly 3.1 megabytes per image is used in the app
    val availableMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    // Compares the heap limit in kilobytes against 3200 KB per layer; for example, 5 layers need
    // more than 16000 KB.
    return numImages >= 1 && availableMemory > numImages * 3200
}
