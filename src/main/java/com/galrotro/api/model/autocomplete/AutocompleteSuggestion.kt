/*
 * Wraps a nullable suggestion type and parcels it as an enum ordinal, which
 * AutocompleteSuggestionAutoCreator maps back to the constant. Both sides therefore rely on the
 * same constant order.
 */
package com.galrotro.api.model.autocomplete

import com.galrotro.api.model.helper.writeNullableOrdinal
import android.os.Parcelable
import android.os.Parcel
import io.mironov.smuggler.AutoParcelable

data class AutocompleteSuggestion(
    var type: AutocompleteSuggestionType? = null,
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableOrdinal(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteSuggestion> = AutocompleteSuggestionAutoCreator()
    }
}
