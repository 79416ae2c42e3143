/*
 * Shows one line of text for a generic item, formatted by the item's subtype. onChanged turns
 * dates into a localized abbreviated string, ticket metadata into display text and strings into
 * their value. Locations and default items produce no formatted text, so they, and any item whose
 * value is null, show the item's raw value instead. data must be set before onChanged is called.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemGeneric
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import kotlinx.android.synthetic.main.sg_generic_content_headline.view.*

internal class GenericContentHeadlineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    lateinit var data: ItemGeneric

    init {
        initializeCustomView(R.layout.sg_generic_content_headline)
    }

    fun onChanged() {
        // The when is an expression with no else branch, so it covers every subtype; a new subtype
        // has to be added here.
        val value = when (val data = data) {
            is ItemGeneric.ItemDate -> data.value?.let {
                // Shows weekday, date, year and time together, with abbreviated names.
                DateUtils.formatDateTime(
                    context,
                    it.time,
                    DateUtils.FORMAT_SHOW_TIME or
                        DateUtils.FORMAT_SHOW_WEEKDAY or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_ABBREV_ALL
                )
            }
            is ItemGeneric.ItemLocation ->
                null
            is ItemGeneric.ItemString ->
                data.value
            is ItemGeneric.ItemTicketMeta ->
                data.value?.toTicketMetaDisplayText(resources)
            is ItemGeneric.ItemDefault ->
                /* render as default */
                null
        }

        // A null result, for example from a location item or a date with no value, falls back to
        // rawValue.
        textValue.text = value ?: data.rawValue
    }
}
