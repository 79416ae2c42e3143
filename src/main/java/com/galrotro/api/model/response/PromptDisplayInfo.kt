/*
 * Texts and a style string that describe how a prompt is shown. Each one is nullable and stays
 * null when absent, and the type is parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class PromptDisplayInfo(
    @JvmField var title: String? = null,
    @JvmField var subtitle: String? = null,
    @JvmField var style: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptDisplayInfo> = AutoParcelable.Companion.creator(PromptDisplayInfo::class.java)
    }
}
