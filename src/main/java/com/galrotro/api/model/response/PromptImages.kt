/*
 * Holds up to one image per prompt layout, each under the JSON key PromptStyleType uses for that
 * layout; prompt_invisible has no image slot, and any slot may be null.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * ALL PROPERTIES IN THIS CLASS CAN BE NULL
 */
@SuppressLint("ParcelCreator")
data class PromptImages(
    @SerializedName("prompt_modal") val modalImage: PromptImage?,
    @SerializedName("prompt_large_card") val largeCardImage: PromptImage?,
    @SerializedName("prompt_medium_card") val mediumCardImage: PromptImage?,
    @SerializedName("prompt_row") val rowCardImage: PromptImage?,
    @SerializedName("prompt_inline") val inlineImage: PromptImage?,
    @SerializedName("prompt_price_drop") val priceDropImage: PromptImage?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptImages> = AutoParcelable.Companion.creator(PromptImages::class.java)
    }
}
