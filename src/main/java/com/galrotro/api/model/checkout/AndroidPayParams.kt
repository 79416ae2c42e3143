/*
 * Two optional texts read from the JSON keys public_key and merchant_name, both null when absent;
 * CREATOR comes from AutoParcelable's creator for this class.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class AndroidPayParams(
    @JvmField @SerializedName("public_key") var publicKey: String? = null,
    @JvmField @SerializedName("merchant_name") var merchantName: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidPayParams> = AutoParcelable.Companion.creator(AndroidPayParams::class.java)
    }
}
