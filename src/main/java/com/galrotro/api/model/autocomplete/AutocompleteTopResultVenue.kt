/*
 * A top result whose data is a Venue; data stays null when the JSON has none, and parcelling uses
 * AutoParcelable's creator.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import com.galrotro.api.model.venue.Venue
import io.mironov.smuggler.AutoParcelable

class AutocompleteTopResultVenue(@JvmField var data: Venue? = null) : AutocompleteTopResult() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteTopResultVenue> = AutoParcelable.Companion.creator(AutocompleteTopResultVenue::class.java)
    }
}
