/*
 * Holds a barcode's url, type and value, with its CREATOR built by
 * AutoParcelable.Companion.creator from the class.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class Barcode(
    @JvmField var url: String?,
    @JvmField var type: BarcodeType?,
    @JvmField var value: String?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Barcode> = AutoParcelable.Companion.creator(Barcode::class.java)
    }
}
