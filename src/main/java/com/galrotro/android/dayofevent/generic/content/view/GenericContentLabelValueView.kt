/*
 * Binds one generic content item to a row with an optional label and a value. After data is
 * assigned, onChanged sets the value text to one line or to unlimited lines according to the
 * item's type. It then works out a label and display text from the item's subtype. Finally it
 * either shows both, or hides the label and shows the item's raw value.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemDate
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemDefault
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemLocation
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemString
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric.ItemTicketMeta
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Type.LABEL_VALUE
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Type.LABEL_VALUE_MULTILINE
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.widgets.GalroTroTextView

internal class GenericContentLabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    lateinit var contentContext: GenericContentContext
    lateinit var listener: GenericContentActionView.Listener
    /**
     * Assign this before onChanged runs, because that method reads it first and reading a lateinit
     * before it is assigned throws.
     */
    lateinit var data: ItemGeneric

    init {
        initializeCustomView(R.layout.sg_generic_content_label_value)
    }

    /**
     * Call this again whenever data is replaced. Types other than the two label-value types keep
     * the line setting from the previous call.
     */
    fun onChanged() {
        when (data.type) {
            LABEL_VALUE -> {
                findViewById<GalroTroTextView>(R.id.textValue).apply {
                    isSingleLine = true
                    maxLines = 1
                }
            }

            LABEL_VALUE_MULTILINE -> {
                findViewById<GalroTroTextView>(R.id.textValue).apply {
                    isSingleLine = false
                    maxLines = Integer.MAX_VALUE
                }
            }

            else -> Unit
        }

        // The local copy lets each branch smart-cast, which a mutable property does not allow.
        // This when is an expression with no else, so every ItemGeneric subtype must be listed
        // here and below.
        val label = when (val data = data) {
            is ItemDate -> data.label
            is ItemLocation -> null
            is ItemTicketMeta -> data.label
            is ItemString -> data.label
            is ItemDefault -> null
        }

        // A date is formatted from value.time in epoch milliseconds into device-locale text, with
        // an abbreviated weekday and month, the date, the year and the time. A null date or ticket
        // value gives null, and so does every location or default item.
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

        // Without both a label and a value, only the raw value is shown.
        if (label.isNullOrEmpty() || value.isNullOrEmpty()) {
            // For example, an ItemLocation always yields a null label, so it always lands here and
            // shows its rawValue.
            findViewById<GalroTroTextView>(R.id.textLabel).isVisible = false
            findViewById<TextView>(R.id.textValue).text = data.rawValue
        } else {
            // The label is made visible again because an earlier call with a missing part may have
            // hidden it.
            findViewById<GalroTroTextView>(R.id.textLabel).isVisible = true
            findViewById<TextView>(R.id.textLabel).text = label
            findViewById<TextView>(R.id.textValue).text = value
        }
    }
}
