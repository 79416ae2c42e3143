/*
 * Carries nullable image strings and an optional list of layered images, read by Gson with
 * snake_case keys for three fields and passed through a Parcel via the CREATOR.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class Images(
    @SerializedName("performer_image") val performerImage: String? = null,
    @SerializedName("primary_logo") val primaryLogo: String? = null,
    @SerializedName("secondary_logo") val secondaryLogo: String? = null,
    val layers: List<LayeredImage>? = null,
    val flattenedImage: String? = null,
    val compactImage: String? = null
) : AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Images> = io.mironov.smuggler.AutoParcelable.Companion.creator(Images::class.java)
    }

    /**
     * Returns the first non-null of performer image, primary logo and secondary logo, and null
     * only when all three are null.
     */
    fun performerWithFallback(): String? {
        return performerImage ?: primaryLogo ?: secondaryLogo
    }

    /**
     * Never consults performerImage, even when both logos are null.
     */
    fun secondaryWithFallback(): String? {
        return secondaryLogo ?: primaryLogo
    }
}
