package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

/**
 * An image view that scales its image to cover the view, like centerCrop, but keeps the image's
 * top edge aligned with the view's top, so only the bottom is cropped.
 */
open class AlignedCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val image = drawable
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            val scale = max((r - l).toFloat() / image.intrinsicWidth, (b - t).toFloat() / image.intrinsicHeight)
            val offsetX = ((r - l) - image.intrinsicWidth * scale) / 2f
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(offsetX, 0f)
            }
        }
        return changed
    }
}
