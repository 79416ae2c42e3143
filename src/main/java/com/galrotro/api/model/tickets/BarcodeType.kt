/*
 * Lists barcode kinds, each mapped by Gson from its lowercase JSON name.
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class BarcodeType {
    @SerializedName("qrcode")
    QRCODE,
    @SerializedName("pdf417")
    PDF417,
    @SerializedName("secure_entry")
    SECURE_ENTRY
}
