/*
 * Describes one prompt: type strings, optional style, data and meta, and a required id, parceled
 * in an order PromptAutoCreator must read back unchanged.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.helper.writeNullableOrdinal
import com.galrotro.api.model.helper.writeNullable
import android.os.Parcelable
import android.os.Parcel
import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class Prompt(
    @JvmField val type: String? = null,
    @JvmField @SerializedName("data_type") val dataType: String? = null,
    @JvmField @SerializedName("style_type") val styleType: PromptStyleType? = null,
    @JvmField val data: PromptData? = null,
    @JvmField val id: String,
    @JvmField val meta: PromptMeta? = null,
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(dataType)
        // Style is stored as its enum ordinal behind a presence flag, and the creator indexes
        // PromptStyleType.values() with it, so the constant order must match between writer and
        // reader.
        parcel.writeNullableOrdinal(styleType)
        parcel.writeNullable(data, flags)
        parcel.writeString(id)
        parcel.writeNullable(meta, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prompt> = PromptAutoCreator()
    }
}
