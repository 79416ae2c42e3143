/*
 * A clickable row that inflates its button layout, draws a ripple foreground, and passes the
 * item's action with the content context to the listener on each tap. The lateinit contentContext,
 * listener and data must all be set before a tap or a call to onChanged, or reading them throws.
 * onChanged copies the item's button text into the inflated text view.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.widgets.GalroTroTextView

public class GenericContentRowButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {
    public lateinit var contentContext: GenericContentContext
    public lateinit var listener: GenericContentActionView.Listener
    public lateinit var data: GenericContent.Item.ItemAction

    init {
        initializeCustomView(R.layout.sg_generic_content_row_button)
        foregroundCompat = DrawableUtil.getDefaultRipple(context, false)
        // The lambda reads listener, contentContext and data when the tap happens, not at init, so
        // they can be set after construction.
        setOnClickListener {
            listener.onClick(contentContext, data.action)
        }
    }

    fun onChanged() {
        val buttonText = data.buttonText()
        // This is looked up on every call, so onChanged only works after init has inflated the
        // layout holding R.id.text.
        val textView: TextView = findViewById<GalroTroTextView>(R.id.text)
        textView.text = buttonText
    }
}
