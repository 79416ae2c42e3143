/*
 * A top result whose data is a Performer; data stays null when the JSON lacks it, and parcelling
 * goes through AutoParcelable's creator.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import com.galrotro.api.model.performer.Performer
import io.mironov.smuggler.AutoParcelable

class AutocompleteTopResultPerformer(@JvmField var data: Performer? = null) : AutocompleteTopResult() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteTopResultPerformer> = AutoParcelable.Companion.creator(AutocompleteTopResultPerformer::class.java)
    }
}
