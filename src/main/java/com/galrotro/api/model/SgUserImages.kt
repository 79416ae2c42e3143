/*
 * Parcelable wrapper for one image string read from the JSON key default.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * defaultImage stays null when that key is absent or null in the JSON.
 */
data class SgUserImages(
        @SerializedName("default")
        @JvmField var defaultImage: String?
): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUserImages> = AutoParcelable.Companion.creator(SgUserImages::class.java)
    }
}
