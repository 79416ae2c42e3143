/*
 * Builds a barcode: Uri for a ticket, with the ticket id as the authority and, when a barcode
 * exists, its value and then its type as path segments. Without a barcode the path is empty, so
 * BarcodeImageLoader.load rejects the Uri.
 */
@file:JvmName("BarcodeImageLoaderKt")

package com.galrotro.barcode

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

internal fun EventTicket.generateBarcodeUri(): Uri {
    val builder = Uri.Builder()
        .scheme("barcode")
        .authority(id)

    barcode?.let { barcode ->
        builder
            .appendPath(barcode.value)
            .appendPath(barcode.type.toString())
    }

    return builder.build()
}
