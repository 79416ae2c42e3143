/*
 * Wraps response meta and a UserSuggestions payload as a Parcelable; both default to null, so
 * callers must null-check suggestions before reading its lists.
 */
package com.galrotro.api.model.transfers

import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class UserSuggestionsResponse(
    var meta: Meta? = null,
    var suggestions: UserSuggestions? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSuggestionsResponse> = AutoParcelable.Companion.creator(UserSuggestionsResponse::class.java)
    }
}
