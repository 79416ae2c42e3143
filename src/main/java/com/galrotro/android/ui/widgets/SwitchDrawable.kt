/*
 * Shows one of two bitmap regions, scaled into the drawable's bounds: the start region until
 * progress reaches a threshold, then the end region. If a text paint is given, it also draws an
 * ellipsis at the bottom-right corner that fades in and resizes as progress grows. The bounds come
 * from topLeft, width and height. The companion Property objects expose those, alpha and progress
 * so an animator can drive them. Only setProgress changes which bitmap is drawn.
 */
package com.galrotro.android.ui.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.Property
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.galrotro.android.ui.animation.AnimationUtils

class SwitchDrawable(
    private val startBitmap: Bitmap,
    private val startBitmapSrcBounds: Rect,
    private val startFontSize: Float,
    private val endBitmap: Bitmap,
    private val endBitmapSrcBounds: Rect,
    private val endFontSize: Float,
    textPaint: Paint?
) : Drawable() {
    /**
     * A copy is kept so that the color and size changes made in draw never touch the caller's
     * paint.
     */
    private val textPaint: TextPaint? = textPaint?.let { TextPaint(it) }
    /**
     * Captured once so that each draw derives alpha and size from these originals instead of
     * building on the previous frame's values.
     */
    private val textColorStart = textPaint?.color
    private val textSizeStart = textPaint?.textSize
    private var currentBitmap: Bitmap? = startBitmap
    private var currentBitmapSrcBounds: Rect? = startBitmapSrcBounds
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    // Progress at which the drawn bitmap switches from the start to the end bitmap
    private val switchThreshold = startFontSize / (endFontSize + startFontSize)
    private var progress = 0F

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(currentBitmap!!, currentBitmapSrcBounds, bounds, paint)

        textPaint?.let {
            // Progress 0 hides the text entirely, and 0.5 gives 127 because toInt truncates 127.5.
            val textAlpha = (255 * progress).toInt()
            it.color = ColorUtils.setAlphaComponent(textColorStart!!, textAlpha)
            // The target size scales the start size by the ratio of the two source heights, so
            // size 14 with heights 20 and 40 targets 7.
            it.textSize = AnimationUtils.lerp(textSizeStart!!, textSizeStart * (startBitmapSrcBounds.height().toFloat() / endBitmapSrcBounds.height()), progress)

            // The baseline is raised by the descent so descending glyphs stay above the bottom
            // edge, and x starts at the right edge of the bounds.
            canvas.drawText("…", bounds.right.toFloat(), bounds.bottom - it.descent(), it)
        }
    }

    override fun getAlpha() = paint.alpha

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getColorFilter(): ColorFilter? = paint.colorFilter

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    fun setProgress(progress: Float) {
        this.progress = progress

        if (progress >= switchThreshold) {
            currentBitmap = endBitmap
            currentBitmapSrcBounds = endBitmapSrcBounds
        } else {
            currentBitmap = startBitmap
            currentBitmapSrcBounds = startBitmapSrcBounds
        }

        invalidateSelf()
    }

    /**
     * Each of these setters reapplies the bounds at once, so setting width and height separately
     * passes through an intermediate size.
     */
    var height = 0
        set(value) {
            field = value
            updateBounds()
        }

    var width = 0
        set(value) {
            field = value
            updateBounds()
        }

    var topLeft: PointF? = null
        set(value) {
            field = value
            updateBounds()
        }

    /**
     * A null topLeft puts the bounds at the origin, and coordinates are rounded, so x 10.6 gives
     * left 11 and width 30 then gives right 41.
     */
    private fun updateBounds() {
        val left = topLeft?.let { Math.round(it.x) } ?: 0
        val top = topLeft?.let { Math.round(it.y) } ?: 0
        val right = left + width
        val bottom = top + height

        setBounds(left, top, right, bottom)
    }

    companion object {
        /**
         * Exposing topLeft as a Property lets an animator move the drawable, with each frame going
         * through updateBounds.
         */
        val TOP_LEFT = object : Property<SwitchDrawable, PointF>(PointF::class.java, "topLeft") {
            override fun set(view: SwitchDrawable, value: PointF) {
                view.topLeft = value
            }

            override fun get(view: SwitchDrawable): PointF? {
                return view.topLeft
            }
        }!!

        val WIDTH = object : Property<SwitchDrawable, Int>(Int::class.java, "width") {
            override fun get(view: SwitchDrawable): Int {
                return view.width
            }

            override fun set(view: SwitchDrawable, value: Int) {
                view.width = value
            }
        }!!

        val HEIGHT = object : Property<SwitchDrawable, Int>(Int::class.java, "height") {
            override fun get(`object`: SwitchDrawable): Int {
                return `object`.height
            }

            override fun set(`object`: SwitchDrawable, value: Int) {
                `object`.height = value
            }
        }!!

        val ALPHA = object : Property<SwitchDrawable, Int>(Int::class.java, "alpha") {
            override fun set(`object`: SwitchDrawable, value: Int?) {
                `object`.alpha = value!!
            }

            override fun get(`object`: SwitchDrawable): Int {
                return DrawableCompat.getAlpha(`object`)
            }
        }!!

        val PROGRESS = object : Property<SwitchDrawable, Float>(Float::class.java, "progress") {
            override fun set(`object`: SwitchDrawable, value: Float?) {
                // Going through setProgress makes the bitmap choice and invalidation happen on
                // every animated frame.
                `object`.setProgress(value!!)
            }

            override fun get(`object`: SwitchDrawable): Float {
                return 0f
            }
        }!!
    }
}
