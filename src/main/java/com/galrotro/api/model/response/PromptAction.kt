/*
 * Carries one prompt action (nullable type, URL and button text) so it can travel in Android
 * parcels.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class PromptAction(
    @JvmField val type: PromptActionType?,

    @JvmField val url: String?,

    /**
     * button text
     */
    @JvmField val text: String?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptAction> = AutoParcelable.Companion.creator(PromptAction::class.java)
    }
}
