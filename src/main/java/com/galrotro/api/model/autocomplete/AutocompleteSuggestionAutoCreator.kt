/*
 * Restores an AutocompleteSuggestion by reading a presence flag, then the ordinal of its type when
 * the flag is nonzero.
 */
package com.galrotro.api.model.autocomplete

class AutocompleteSuggestionAutoCreator : android.os.Parcelable.Creator<com.galrotro.api.model.autocomplete.AutocompleteSuggestion> {
    override fun newArray(size: kotlin.Int): kotlin.Array<com.galrotro.api.model.autocomplete.AutocompleteSuggestion?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): com.galrotro.api.model.autocomplete.AutocompleteSuggestion = AutocompleteSuggestion(
        if (source.readInt() != 0) {
            // The ordinal indexes values(), so reordering AutocompleteSuggestionType constants
            // changes which type existing parceled data maps to.
            com.galrotro.api.model.autocomplete.AutocompleteSuggestionType.values()[source.readInt()]
        } else {
            null
        }
    )
}
