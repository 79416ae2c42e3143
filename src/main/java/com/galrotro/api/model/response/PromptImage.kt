/*
 * An image of a prompt: its url and its size. Width and height stay 0 when the JSON leaves them
 * out, and the url stays null.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class PromptImage(
    @JvmField var url: String? = null,
    @JvmField var width: Int = 0,
    @JvmField var height: Int = 0
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptImage> = AutoParcelable.Companion.creator(PromptImage::class.java)
    }
}
