/*
 * Shows an image card widget with a header image loaded through Picasso, a background color, a
 * logo icon, a headline, a description and up to two action buttons. Callers set picasso,
 * background, buttons and listener, which are all lateinit, along with the optional texts and
 * logo, and then call onChanged to bind everything. Loading the header reports to callback. On
 * success it resizes layoutConstraint to fit the loaded bitmap, and on failure it falls back to
 * wrap-content. Each button is bound through the bindTo extension, which forwards clicks to
 * listener.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction.Action
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.dayofevent.widgets.initializeCustomView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.AlignedCropImageView
import com.galrotro.java.util.toColorIntOrNull
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import kotlinx.android.synthetic.main.sge_widgets_generic_image_card_view.view.*

class GenericImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WidgetView(context, attrs, defStyle) {

    init {
        initializeCustomView(R.layout.sge_widgets_generic_image_card_view).inject(this)
    }

    override lateinit var widgetData: WidgetData

    lateinit var picasso: PicassoCompat

    // View already has getBackground(), so the getter gets its own JVM name
    @get:JvmName("getBackground_2")
    lateinit var background: WidgetsResponse.Widget.GenericImageCard.Data.Background

    var headerText: String? = null
    var descriptionText: String? = null
    var logo: GenericContent.Item.ItemImage? = null
    // The first action binds to button1 and the second to button2, and a null side hides its
    // button.
    lateinit var buttons: Pair<ItemAction?, ItemAction?>

    lateinit var listener: Listener

    private val callback = object : CallbackCompat {
        override fun onSuccess() {
            // set proper height
            val constraintLayout = layoutConstraint
            val layoutParams = layoutConstraint.layoutParams
            // The height is the bitmap's pixel height divided by three using integer division,
            // then passed through dpToPx, so a 900-pixel bitmap gives dpToPx(300). If the drawable
            // is missing or is not a BitmapDrawable, the height falls back to WRAP_CONTENT.
            layoutParams.height = (findViewById<AlignedCropImageView>(R.id.header).drawable as? BitmapDrawable)?.bitmap?.height?.let { dpToPx(it / 3, context) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning layoutParams is what makes the view apply the new height.
            constraintLayout.layoutParams = layoutParams
        }

        override fun onError() {
            val constraintLayout = layoutConstraint
            val layoutParams = layoutConstraint.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            constraintLayout.layoutParams = layoutParams
        }
    }

    override var shouldSetBottomMargin: Boolean = false

    fun onChanged() {
        header.loadBlankSafe(picasso, background.image, callback = callback)
        // The color is applied only when the string converts to a color int, and otherwise the
        // card keeps its current color.
        background.color.toColorIntOrNull()?.let {
            setCardBackgroundColor(it)
        }
        icon.loadBlankSafe(picasso, logo?.value?.url)
        headline.text = headerText
        description.text = descriptionText
        val (primaryButton, secondaryButton) = buttons
        button1.bindTo(primaryButton, listener)
        button2.bindTo(secondaryButton, listener)
    }

    interface Listener {
        fun onClick(actionItem: Action?)
    }
}
