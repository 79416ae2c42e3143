/*
 * Shows an item image in a flat, square card that reports taps on the image's action. onChanged
 * loads the image through the widget image loader, keyed by eventId, sets its accessibility text
 * and adds or removes the ripple depending on whether an action exists. data, listener and
 * contentContext must be assigned before onChanged or a tap.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemImage
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.generic.content.loadWidgetImage
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import kotlinx.android.synthetic.main.sg_generic_content_image.view.*

internal class GenericContentImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attributeSet,
    defStyleAttr
),
    GenericContentActionView {

    // When null, the image loads from its own URL instead of the widget image cache.
    var eventId: String? = null
    lateinit var data: ItemImage

    lateinit var listener: GenericContentActionView.Listener
    lateinit var contentContext: GenericContentContext

    init {
        initializeCustomView(R.layout.sg_generic_content_image)
        // Starts with a ripple; handleImage later removes it for images without an action.
        foreground = DrawableUtil.getDefaultRipple(context, false)
        setOnClickListener {
            listener.onClick(contentContext, data.action)
        }

        // Modifications to CardView defaults
        cardElevation = dpToPx(0f, context)
        // Keeps the card and its children together as one group during transitions.
        setTransitionGroupCompat(true)
        // Compat padding, zero radius and no corner-overlap padding make the card draw as a plain
        // flush rectangle.
        useCompatPadding = false
        radius = dpToPx(0f, context)
        preventCornerOverlap = false
    }

    fun onChanged() {
        handleImage(data)
    }

    private fun handleImage(itemImage: ItemImage) {
        image.loadWidgetImage(eventId, itemImage)
        image.contentDescription = itemImage.value?.accessibilityText

        // Without an action the ripple is dropped so the card gives no touch feedback, though a
        // tap still reaches the listener with a null action.
        if (itemImage.action == null) {
            foreground = null
        } else if (foreground == null) {
            foreground = DrawableUtil.getDefaultRipple(context, false)
        }
    }
}
