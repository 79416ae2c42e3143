/*
 * The title, subtitle, image and link of a discovery banner. The JSON key "image_url" fills
 * imageUrl, and every field is a nullable string that defaults to null. Smuggler parcels it.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * The content of a discovery banner.
 */
data class BannerData(
    @JvmField var title: String? = null,
    @JvmField var subtitle: String? = null,
    @JvmField @SerializedName("image_url") var imageUrl: String? = null,
    @JvmField var url: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerData> = AutoParcelable.Companion.creator(BannerData::class.java)
    }
}
