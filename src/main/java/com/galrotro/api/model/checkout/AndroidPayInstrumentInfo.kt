/*
 * Carries a nullable type and details string pair, both null by default, that can travel inside an
 * Android Parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class AndroidPayInstrumentInfo(
        @JvmField var type: String? = null,
        @JvmField var details: String? = null
) : AutoParcelable {
    companion object {
        /**
         * Static field Android reads to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidPayInstrumentInfo> = AutoParcelable.Companion.creator(AndroidPayInstrumentInfo::class.java)
    }
}
