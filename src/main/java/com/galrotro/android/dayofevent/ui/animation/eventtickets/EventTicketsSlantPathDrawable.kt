/*
 * Draws an animated shape, with rounded corners and a slanted bottom edge, on top of a translucent
 * rectangle as wide as the host view. setValues blends start and end geometry, radii and colours
 * by separate progress values and hands them to setData, which rebuilds both paths, resets the
 * bounds and redraws.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.annotation.TargetApi
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.graphics.ColorUtils
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setAlpha
import kotlin.math.ceil

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class EventTicketsSlantPathDrawable : Drawable() {

    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * Background rectangle in the host view's coordinates, rebuilt on every setData call.
     */
    private val pathBackground = Path()
    private val paintBackground: Paint = Paint().apply {
        color = Color.WHITE
    }

    @Suppress("LongParameterList")
    private fun setData(
        left: Float,
        top: Float,
        right: Float,
        bottomLeft: Float,
        bottomRight: Float,
        radiusLeft: Float,
        radiusRight: Float,
        slantColor: Int,
        backgroundAlpha: Float,
        backgroundTop: Float,
        backgroundBottom: Float,
        backgroundWidth: Float,
    ) {
        // The bounds reach down to the lower of the two bottom edges. Right and bottom are rounded
        // up so the fractional edges stay inside, while left and top are truncated.
        super.setBounds(
            left.toInt(),
            top.toInt(),
            ceil(right).toInt(),
            ceil(bottomRight.coerceAtLeast(bottomLeft)).toInt(),
        )
        paint.alpha = 255
        paint.color = slantColor

        paintBackground.setAlpha(backgroundAlpha)

        // The corner radii pull the straight edges inward. The bottom edge runs from (leftFirst,
        // bottomLeft) to (rightFirst, bottomRight), so unequal bottoms produce the slant.
        val leftFirst = left + radiusLeft
        val rightFirst = right - radiusRight
        path.rewind()
        path.moveTo(left, top - radiusLeft)
        path.lineTo(left, bottomLeft - radiusLeft)
        path.quadTo(left, bottomLeft, leftFirst, bottomLeft)
        path.lineTo(rightFirst, bottomRight)
        path.quadTo(right, bottomRight, right, bottomRight - radiusRight)
        path.lineTo(right, top - radiusRight)
        path.quadTo(right, top, rightFirst, top)
        path.lineTo(leftFirst, top)
        path.quadTo(left, top, left, top - radiusLeft)
        path.close()

        pathBackground.rewind()
        // Runs from x 0 to the host width, so it can reach past this drawable's bounds.
        pathBackground.addRect(
            0f,
            backgroundTop,
            backgroundWidth,
            backgroundBottom,
            Path.Direction.CW,
        )
        invalidateSelf()
    }

    /**
     * The background is painted first so that the slant stays on top of it.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPath(pathBackground, paintBackground)
        canvas.drawPath(path, paint)
    }

    @Suppress("LongParameterList")
    internal fun setValues(
        leftStart: Int,
        leftEnd: Int,
        topStart: Int,
        topEnd: Int,
        rightStart: Int,
        rightEnd: Int,
        bottomOffset: Float,
        radiusLeftStart: Float,
        radiusLeftEnd: Float,
        radiusRightStart: Float,
        radiusRightEnd: Float,
        slantBackgroundColor: Int,
        slantBackgroundAlphaStart: Int,
        slantBackgroundAlphaEnd: Int,
        overlayAlphaStart: Int,
        overlayAlphaEnd: Int,
        slantHeight: Int,
        progress: Float,
        bottomProgress: Float,
        overlayProgress: Float,
        slantBackgroundProgress: Float,
        backgroundAlpha: Float,
        recyclerView: View,
        backgroundTopStart: Float = 0f,
        backgroundTopEnd: Float = 0f,
        backgroundBottomStart: Float = recyclerView.height.toFloat(),
        backgroundBottomEnd: Float = recyclerView.height.toFloat(),
    ) {
        // The slant's top comes from topStart and topEnd raised by one pixel, its left from
        // leftStart and leftEnd, and its right from rightStart and rightEnd. setData receives them
        // in that order.
        val left = progress.lerp(topStart.toFloat() - 1f, topEnd.toFloat() - 1f)
        val right = progress.lerp(leftStart.toFloat(), leftEnd.toFloat())
        val top = progress.lerp(rightStart.toFloat(), rightEnd.toFloat())
        // Black at the overlay alpha is composited over the slant colour at its own alpha, so a
        // higher overlay alpha darkens the fill.
        val slantBackground = ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(Color.BLACK, overlayProgress.lerp(overlayAlphaStart, overlayAlphaEnd)),
            ColorUtils.setAlphaComponent(slantBackgroundColor, slantBackgroundProgress.lerp(slantBackgroundAlphaStart, slantBackgroundAlphaEnd)),
        )
        val backgroundTop = progress.lerp(backgroundTopStart, backgroundTopEnd)
        val backgroundBottom = progress.lerp(backgroundBottomStart, backgroundBottomEnd)

        // The bottoms straddle slantHeight by bottomOffset, scaled by bottomProgress. For example,
        // top 0, slantHeight 100, bottomOffset 20 and bottomProgress 1 give a left bottom of 80
        // and a right bottom of 120. With bottomProgress 0 the shape collapses to its top.
        setData(
            right,
            left,
            top,
            left + (slantHeight - bottomOffset) * bottomProgress,
            left + (slantHeight + bottomOffset) * bottomProgress,
            bottomProgress.lerp(radiusLeftStart, radiusLeftEnd),
            bottomProgress.lerp(radiusRightStart, radiusRightEnd),
            slantBackground,
            backgroundAlpha,
            backgroundTop,
            backgroundBottom,
            recyclerView.width.toFloat(),
        )
        // The host view is invalidated too, because the background rectangle spans its full width
        // rather than just these bounds.
        recyclerView.invalidate()
    }

    /**
     * Outside alpha and colour filters are ignored, so transparency comes only from the values
     * given to setValues.
     */
    override fun setAlpha(alpha: Int) {
        // no-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
