/*
 * Groups instrument infos and payment description strings under a version number; Gson maps them
 * from the instrument_info and payment_descriptions JSON keys, and the whole object can be
 * parceled.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class AndroidPayInstrumentationDoc(
        @JvmField val version: Int = AndroidPayInstrumentationDoc.VERSION,
        @SerializedName("instrument_info") @JvmField var instrumentInfos: List<AndroidPayInstrumentInfo>? = ArrayList(),
        @SerializedName("payment_descriptions") @JvmField var paymentDescriptions: List<String>? = ArrayList()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidPayInstrumentationDoc> = AutoParcelable.Companion.creator(AndroidPayInstrumentationDoc::class.java)

        /**
         * Default for version when the constructor omits it.
         */
        const val VERSION = 1
    }
}
