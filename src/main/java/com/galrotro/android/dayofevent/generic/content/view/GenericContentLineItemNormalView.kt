/*
 * Shows one line item as a label beside its value, using the normal line item layout. Once data is
 * assigned, onChanged copies the label and the display form of the value into the two text views.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroTextView

internal class GenericContentLineItemNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assign this before onChanged, which reads it; a lateinit read before assignment throws.
     */
    lateinit var data: GenericContent.Item.ItemLineItems.LineItem

    init {
        initializeCustomView(R.layout.sg_generic_content_line_item_normal)
    }

    fun onChanged() {
        findViewById<GalroTroTextView>(R.id.textLabel).text = data.label
        // A null value sets null text, so the view shows nothing rather than keeping an earlier
        // item's value.
        findViewById<GalroTroTextView>(R.id.textValue).text = data.value?.displayValue()
    }
}
