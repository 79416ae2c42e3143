/*
 * Groups one prompt's actions, id, display info, images and promotion id, which Gson reads under
 * the snake_case keys shown, and passes them as an Android parcel.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * The promotionId default of 0 applies only when Kotlin callers omit that argument; the field
 * itself stays nullable.
 */
@SuppressLint("ParcelCreator")
data class PromptData(
    @JvmField val actions: List<PromptAction>?,
    @JvmField val id: String?,

    @SerializedName("display_info")
    @JvmField val displayInfo: PromptDisplayInfo?,

    @SerializedName("images")
    @JvmField val images: PromptImages?,

    @SerializedName("promotion_id")
    @JvmField val promotionId: Long? = 0
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptData> = AutoParcelable.Companion.creator(PromptData::class.java)
    }
}
