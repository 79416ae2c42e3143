/*
 * A top result with no data beyond the inherited type field; CREATOR comes from AutoParcelable's
 * creator.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class AutocompleteTopResultDefault : AutocompleteTopResult() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteTopResultDefault> = AutoParcelable.Companion.creator(AutocompleteTopResultDefault::class.java)
    }
}
