/*
 * Draws a heart icon from two stacked layers: an outline tinted by a computed color, and a center
 * piece drawn only while the heart is tracked. Setting isTracked or progress runs onChange, which
 * picks the outline color from the Type and then invalidates the drawable. For the cross-fading
 * types, that color fades from white toward blue (or toward red when tracked, for
 * OUTLINE_WHITE_TO_FILLED_BLUE) as progress runs from 0 to 1. The init block runs onChange once,
 * so the tint matches the constructor arguments before the first draw. Both layers share the
 * bounds and alpha, and the intrinsic size is sizeInDp converted to pixels.
 */
package com.galrotro.android.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.properties.Delegates

public class TrackingHeartDrawable @JvmOverloads constructor(
    private val context: Context,
    private val type: Type = Type.OUTLINE_WHITE_TO_FILLED_BLUE,
    private val sizeInDp: Int = 24,
    isTracked: Boolean = false,
    initialProgress: Float = 0f
) : Drawable() {

    public enum class Type {
        FILLED_BLUE,
        FILLED_BLUE_GREY,
        FILLED_WHITE,
        OUTLINE_WHITE,
        OUTLINE_WHITE_TO_OUTLINE_BLUE,
        OUTLINE_WHITE_TO_FILLED_BLUE,
    }

    /**
     * Each layer is mutated before wrapping, so tint and alpha changes here stay out of other
     * users of the same resource. SRC_IN keeps the tint inside the shape's own pixels.
     */
    private val outlineDrawable = DrawableCompat.wrap(
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracking_heart_outline)!!.mutate()
    ).also { DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN) }

    private val centerDrawable = DrawableCompat.wrap(
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracking_heart_center)!!.mutate()
    ).also { DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN) }

    private val colorRed = ContextCompat.getColor(context, R.color.sg_brand_red_primary)
    private val colorBlue = ContextCompat.getColor(context, R.color.sg_brand_main_primary)
    private val colorWhite = ContextCompat.getColor(context, R.color.sg_white)
    private val colorBlueGrey = ContextCompat.getColor(context, R.color.sg_brand_icon_dark)

    /**
     * Holds the last tint applied to the outline. setOutlineColor compares against it to skip
     * reapplying an unchanged color.
     */
    private var currentColor: Int = 0

    /**
     * Changing this reruns onChange. The invalidate there redraws the center layer, and for
     * OUTLINE_WHITE_TO_FILLED_BLUE it also switches the target color.
     */
    public var isTracked: Boolean by Delegates.observable(isTracked) { _, _, _ -> onChange() }

    /**
     * should take a value between 0 and 1
     */
    public var progress: Float by Delegates.observable(initialProgress) { _, _, _ -> onChange() }

    init {
        onChange()
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        // Bounds of 1px or less in either dimension are not passed on, so the layers keep their
        // previous bounds.
        if (bounds != null && bounds.width() > 1 && bounds.height() > 1) {
            outlineDrawable.bounds = bounds
            centerDrawable.bounds = bounds
        }
    }

    override fun draw(canvas: Canvas) {
        when (type) {
            // Filled types paint the center over the outline. Outline types paint the center
            // first, so the outline stays on top.
            Type.FILLED_BLUE, Type.FILLED_BLUE_GREY, Type.FILLED_WHITE -> {
                outlineDrawable.draw(canvas)
                drawCenter(canvas)
            }
            Type.OUTLINE_WHITE, Type.OUTLINE_WHITE_TO_OUTLINE_BLUE, Type.OUTLINE_WHITE_TO_FILLED_BLUE -> {
                drawCenter(canvas)
                outlineDrawable.draw(canvas)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        outlineDrawable.alpha = alpha
        centerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Color filters are ignored
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = sizeInDp.dpToPx(context)

    override fun getIntrinsicHeight(): Int = sizeInDp.dpToPx(context)

    @Suppress("RedundantQualifierName")
    internal fun onChange() {
        val color = when (type) {
            Type.FILLED_BLUE -> colorBlue
            Type.FILLED_BLUE_GREY -> colorBlueGrey
            Type.FILLED_WHITE, Type.OUTLINE_WHITE -> colorWhite
            Type.OUTLINE_WHITE_TO_OUTLINE_BLUE -> {

                // Example: progress 0.25 gives a white alpha of (0.75 * 255).toInt() = 191 and a
                // blue alpha of 63. Compositing blue over white then yields a mostly white color.
                val whiteColorWithAlpha =
                    ColorUtils.setAlphaComponent(colorWhite, ((1f - this.progress) * 255f).toInt().coerceAtLeast(0))

                val blueColorWithAlpha =
                    ColorUtils.setAlphaComponent(colorBlue, (this.progress * 255f).toInt().coerceAtMost(255))

                ColorUtils.compositeColors(blueColorWithAlpha, whiteColorWithAlpha)
            }
            Type.OUTLINE_WHITE_TO_FILLED_BLUE -> {
                val whiteColorWithAlpha =
                    ColorUtils.setAlphaComponent(colorWhite, ((1f - this.progress) * 255f).toInt().coerceAtLeast(0))

                // When tracked, the color faded in here is red rather than blue.
                val blueColorWithAlpha = if (this.isTracked) {
                    ColorUtils.setAlphaComponent(colorRed, (this.progress * 255f).toInt().coerceAtMost(255))
                } else {
                    ColorUtils.setAlphaComponent(colorBlue, (this.progress * 255f).toInt().coerceAtMost(255))
                }

                ColorUtils.compositeColors(blueColorWithAlpha, whiteColorWithAlpha)
            }
        }
        // Only the outline is tinted. The center layer is never tinted in this class.
        setOutlineColor(color)
        // A redraw is needed even when the tint is unchanged, because isTracked alone decides
        // whether the center is drawn.
        invalidateSelf()
    }

    private fun setOutlineColor(color: Int) {
        if (currentColor != color) {
            currentColor = color
            DrawableCompat.setTint(outlineDrawable, color)
        }
    }

    /**
     * The center is read at draw time from isTracked, not cached by onChange.
     */
    private fun drawCenter(canvas: Canvas) {
        if (isTracked) {
            centerDrawable.draw(canvas)
        }
    }
}
