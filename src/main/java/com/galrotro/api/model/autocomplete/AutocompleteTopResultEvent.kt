/*
 * A top result whose data is an Event; data stays null when the JSON has none, and parcelling uses
 * AutoParcelable's creator.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import com.galrotro.api.model.event.Event
import io.mironov.smuggler.AutoParcelable

class AutocompleteTopResultEvent(@JvmField var data: Event? = null) : AutocompleteTopResult() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteTopResultEvent> = AutoParcelable.Companion.creator(AutocompleteTopResultEvent::class.java)
    }
}
