/*
 * Describes whether seat selection is enabled, with a message and the selectable options as nested
 * string lists, mapped from snake_case JSON keys and parcelable through AutoParcelable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class SeatSelection (
    @SerializedName("selection_enabled")
    var selectionEnabled: Boolean,
    var message: String?,
    @SerializedName("available_selections")
    var availableSelections: List<List<String>>?
): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatSelection> = AutoParcelable.Companion.creator(SeatSelection::class.java)
    }
}
