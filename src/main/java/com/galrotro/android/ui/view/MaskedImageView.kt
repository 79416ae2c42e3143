/*
 * Clips the view's image to a white mask shape by drawing both into an offscreen bitmap and then
 * copying that bitmap to the screen. The mask is painted first, and the image is then drawn
 * through a layer that uses SRC_IN, so only the pixels inside the mask are kept. setFrame must run
 * before onDraw, because it sizes the bitmap, the canvas and the mask bounds that every draw
 * reuses. setMask swaps the mask drawable and asks for a redraw; in edit mode a plain white
 * rectangle is used instead.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.galrotro.android.ui.R

class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private lateinit var cacheCanvas: Canvas
    private lateinit var maskedPaint: Paint
    private lateinit var maskDrawable: Drawable
    private lateinit var bounds: Rect
    private lateinit var boundsF: RectF
    private lateinit var bitmap: Bitmap

    private var boundsWidth: Int = 0
    private var boundsHeight: Int = 0

    /**
     * Default shape until setMask is called; init builds the first drawable from it.
     */
    private var mask: Mask = Mask.SQUIRCLE

    init {
        updateMaskDrawable()
        maskDrawable.callback = this

        maskedPaint = Paint()
        maskedPaint.isAntiAlias = true
        maskedPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    fun setMask(mask: Mask) {
        this.mask = mask
        updateMaskDrawable()
        // postInvalidate lets setMask be called from a non-UI thread.
        postInvalidate()
    }

    private fun updateMaskDrawable() {
        maskDrawable = if (isInEditMode) {
            ColorDrawable(Color.WHITE)
        } else {
            when (mask) {
                // The !! throws if the resource cannot be loaded.
                Mask.SQUIRCLE -> AppCompatResources.getDrawable(context, R.drawable.sg_ic_sg_squircle_white)!!
                Mask.CIRCLE -> AppCompatResources.getDrawable(context, R.drawable.sg_ic_circle_white)!!
                // An opaque white fill covers the whole view, so SRC_IN keeps every image pixel.
                Mask.NONE -> ColorDrawable(Color.WHITE)
            }
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val frameChanged = super.setFrame(l, t, r, b)

        // Bounds are local with a zero origin; a frame from (10,20) to (110,70) gives a 100 by 50
        // rect.
        bounds = Rect(0, 0, r - l, b - t)
        boundsF = RectF(bounds)

        maskDrawable.bounds = bounds

        boundsWidth = bounds.width()
        boundsHeight = bounds.height()

        // A bitmap cannot have a zero dimension; onDraw skips drawing in that case
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            cacheCanvas = Canvas(bitmap)
        }

        return frameChanged
    }

    override fun onDraw(canvas: Canvas) {
        // A zero-sized frame never gets a bitmap, so drawing stops here.
        if (boundsWidth == 0 || boundsHeight == 0) return

        // Clears the reused bitmap so that the last frame's pixels do not show outside the mask.
        bitmap.eraseColor(Color.TRANSPARENT)
        val saveCount = cacheCanvas.save()

        maskDrawable.draw(cacheCanvas)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On restore, this layer is composited with SRC_IN, so image pixels survive only where
            // the mask is opaque.
            cacheCanvas.saveLayer(boundsF, maskedPaint)
        } else {
            @Suppress("Deprecation")
            cacheCanvas.saveLayer(boundsF, maskedPaint, Canvas.ALL_SAVE_FLAG)
        }

        // The image is drawn through the SRC_IN layer so only the masked area stays visible
        super.onDraw(cacheCanvas)

        // Pops both the layer and the first save, which merges the masked image onto the bitmap.
        cacheCanvas.restoreToCount(saveCount)

        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), null)
    }

    companion object {
        enum class Mask { SQUIRCLE, CIRCLE, NONE }
    }
}
