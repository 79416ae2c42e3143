/*
 * Shows one button for a single action and passes its clicks to a listener with the content
 * context. The owner assigns data, listener and contentContext, then calls onChanged to bind the
 * button; a click reads data at tap time, so it reports the latest assigned action.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import kotlinx.android.synthetic.main.sg_generic_content_button.view.*

internal class GenericContentButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    GenericContentActionView {

    lateinit var data: ItemAction

    lateinit var listener: GenericContentActionView.Listener
    lateinit var contentContext: GenericContentContext

    init {
        initializeCustomView(R.layout.sg_generic_content_button)
        button.setOnClickListener {
            // The action inside data may be null and is passed on as is.
            listener.onClick(contentContext, data.action)
        }
    }

    fun onChanged() {
        button.setGenericContent(data)
    }
}
