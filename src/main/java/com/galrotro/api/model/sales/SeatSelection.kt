package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * availableSelections and message may be null even when selectionEnabled is true.
 */
data class SeatSelection (
    @SerializedName("selection_enabled")
    var selectionEnabled: Boolean,
    var message: String?,
    @SerializedName("available_selections")
    var availableSelections: List<List<String>>?
): AutoParcelable
