/*
 * Shows two buttons bound to the first and second action of a pair and sends their clicks to a
 * shared listener. The owner sets data, listener and contentContext, then calls onChanged to
 * rebind both buttons; clicks read the same fields at tap time.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import kotlinx.android.synthetic.main.sg_generic_content_auxiliary_button.view.*

internal class GenericContentAuxiliaryButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), GenericContentActionView {

    // Either side of the pair may be null; onChanged passes null straight through to
    // setGenericContent.
    lateinit var data: Pair<ItemAction?, ItemAction?>

    // All three lateinit fields must be assigned before a click or onChanged, since reading an
    // unset one throws.
    lateinit var listener: GenericContentActionView.Listener
    lateinit var contentContext: GenericContentContext

    init {
        initializeCustomView(R.layout.sg_generic_content_auxiliary_button)
        button1.setOnClickListener {
            // A click on button1 requires a non-null first action, because the !! throws
            // otherwise; button2 has the same rule for the second.
            listener.onClick(contentContext, data.first!!.action)
        }
        button2.setOnClickListener {
            listener.onClick(contentContext, data.second!!.action)
        }
    }

    fun onChanged() {
        button1.setGenericContent(data.first)
        button2.setGenericContent(data.second)
    }
}
