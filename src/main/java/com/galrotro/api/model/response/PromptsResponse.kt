/*
 * Wraps a nullable Prompt list with its Meta so the pair can travel through an Android Parcel.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import android.annotation.SuppressLint
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class PromptsResponse(
  val data: List<Prompt>? = null,
  val meta: Meta? = null
) : AutoParcelable {
    companion object {
        /**
         * Static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromptsResponse> = AutoParcelable.Companion.creator(PromptsResponse::class.java)
    }
}
