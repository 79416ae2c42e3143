/*
 * A market's currency and locale, both nullable strings that stay null when the JSON omits them;
 * the class is parcelable through Smuggler's AutoParcelable, so it can travel in a Bundle.
 */
package com.galrotro.api.model.markets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class MarketCharacteristics(
    @JvmField var currency: String? = null,
    @JvmField var locale: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCharacteristics> = AutoParcelable.Companion.creator(MarketCharacteristics::class.java)
    }
}
