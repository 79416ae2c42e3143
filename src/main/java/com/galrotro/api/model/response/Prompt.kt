package com.galrotro.api.model.response

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * id has no default and cannot be null, so every construction must supply it.
 */
@SuppressLint("ParcelCreator")
data class Prompt(
    @JvmField val type: String? = null,
    @JvmField @SerializedName("data_type") val dataType: String? = null,
    @JvmField @SerializedName("style_type") val styleType: PromptStyleType? = null,
    @JvmField val data: PromptData? = null,
    @JvmField val id: String,
    @JvmField val meta: PromptMeta? = null,
) : AutoParcelable
