/*
 * Shows one generic content item as a single text. After data is assigned, onChanged turns the
 * item into display text according to its subtype and writes it to the value view. When no text
 * can be derived, it falls back to the item's raw value.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemDate
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemDefault
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemLocation
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemString
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemTicketMeta
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText

internal class GenericContentLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assign this before onChanged, which reads it; reading a lateinit before it is assigned
     * throws.
     */
    lateinit var data: GenericContent.Item.ItemGeneric

    init {
        initializeCustomView(R.layout.sg_generic_content_label)
    }

    fun onChanged() {
        // The local copy allows smart casts, and the when expression without else must cover every
        // subtype. Dates become abbreviated locale text with the weekday, date, year and time.
        // Location and default items, and null dates or null ticket values, give null.
        val value = when (val data = data) {
            is ItemDate -> when (val value = data.value) {
                null -> null
                else -> DateUtils.formatDateTime(
                    context,
                    value.time,
                    DateUtils.FORMAT_SHOW_TIME or
                        DateUtils.FORMAT_SHOW_WEEKDAY or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_ABBREV_ALL
                )
            }

            is ItemLocation -> null
            is ItemTicketMeta -> data.value?.toTicketMetaDisplayText(resources)
            is ItemString -> data.value
            is ItemDefault -> null
        }

        // Only null falls back to rawValue. An empty ItemString value is shown as empty text,
        // unlike the label-value view, which treats empty the same as null.
        findViewById<TextView>(R.id.textValue).text = value ?: data.rawValue
    }
}
