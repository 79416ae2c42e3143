/*
 * Joins an optional label and value into one display string, returning null when both are null or
 * empty.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.res.Resources
import com.galrotro.android.dayofevent.ui.R

internal object DayOfEventUiUtils {
    fun formatLabelValue(label: String?, value: String?): String? {
        val hasLabel = !label.isNullOrEmpty()
        val hasValue = !value.isNullOrEmpty()

        // A lone label is dropped: the else branch returns value, which is then null or empty.
        return when {
            !hasLabel && !hasValue -> null
            hasLabel && hasValue -> "$label $value"
            else -> value
        }
    }

    fun formatDotSeparated(resources: Resources, label: String?, value: String?): String? {
        val hasLabel = !label.isNullOrEmpty()
        val hasValue = !value.isNullOrEmpty()

        // Unlike formatLabelValue, a lone label is kept, and a full pair goes through a localized
        // format string.
        return when {
            !hasLabel && !hasValue -> null
            !hasLabel                     -> value
            !hasValue                     -> label
            else                          -> resources.getString(R.string.sge_tickets_label_value_format, label, value)
        }
    }
}
