/*
 * A market's customer-service contacts: an email, a phone and a url, each a nullable string left
 * null when absent. The class is parcelable through Smuggler.
 */
package com.galrotro.api.model.markets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class MarketCustomerService(
    @JvmField var email: String? = null,
    @JvmField var phone: String? = null,
    @JvmField var url: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCustomerService> = AutoParcelable.Companion.creator(MarketCustomerService::class.java)
    }
}
