/*
 * A top result whose data is an AutocompleteList; data stays null when absent, and parcelling uses
 * AutoParcelable's creator.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class AutocompleteTopResultList(@JvmField var data: AutocompleteList? = null) : AutocompleteTopResult() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteTopResultList> = AutoParcelable.Companion.creator(AutocompleteTopResultList::class.java)
    }
}
