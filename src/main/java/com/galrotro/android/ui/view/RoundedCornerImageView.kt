/*
 * Rounds the corners by outline clipping. The provider gives a round rect the size of the view
 * with cornerRadius, and clipToOutline cuts the drawing to it.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to rounded corners (8dp unless set otherwise).
 */
open class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * In pixels; the default is 8dp, so 16px at density 2.
     */
    var cornerRadius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            // The outline is recomputed only on request, so a new radius shows after this call.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
