/*
 * Shows a layered ticket image and its text, with a white overlay painted on top of the children
 * whose top edge is a slant. The parent calls drawSlant with a centre Y. That stores the two ends
 * of the slant and invalidates the view. Each dispatchDraw then rebuilds the overlay from those
 * ends down to the bottom of the visible area, which is screenHeight plus the scroll. setData
 * fills the text and image only for layered-image content, and the image reports a color back that
 * becomes this view's background.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

import javax.inject.Inject

class EventTicketsBackgroundCustomTicketsView @JvmOverloads constructor(
    context: Context,
    statusBarHeight: Int = 0,
    private val screenHeight: Float = 0f,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Path to draw the frosting on top of the image.
     * Its top edge is slanted
     */
    private val slantOverlayPath = Path()

    /**
     * Paint used to draw the [slantOverlayPath]
     */
    private val slantOverlayPaint = Paint()

    /**
     * The slant spans twice this height, rising from left to right, so with a centre of 500 and a
     * half height of 60px the left end sits at 440 and the right end at 560.
     */
    private val halfSlantHeight = 20.dpToPx(context)

    /**
     * Float.MIN_VALUE marks that drawSlant has not run yet; updatePath checks for it and draws
     * nothing.
     */
    private var slantTopLeftY: Float = Float.MIN_VALUE
    private var slantBottomRightY: Float = 0f

    @Inject lateinit var crashReporter: CrashReporter

    init {
        slantOverlayPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ContextCompat.getColor(context, R.color.sg_white_window_background)
        }

        // Inflates the children and injects crashReporter; this must come before the
        // customTicketsImageView lookup below, which relies on the inflated layout.
        initializeCustomView(R.layout.sge_tickets_event_tickets_background_custom_tickets_view)?.inject(this)

        setTransitionGroupCompat(false)
        clipToPadding = false
        clipChildren = false

        // The status bar height handed to the constructor becomes the image's layered translation
        // correction.
        customTicketsImageView
            .layeredImageTranslationYCorrection = statusBarHeight
    }

    private val customTicketsImageView: EventTicketsImageBackgroundCustomTicketsParallaxView
        get() = findViewById(R.id.customTicketsImageView)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // The path is rebuilt on every draw because its bottom edge depends on the current
        // scrollY.
        updatePath()
        canvas.drawPath(slantOverlayPath, slantOverlayPaint)
    }

    private fun updatePath() {
        // Rewinding first means an early return leaves an empty path, so drawPath paints nothing.
        slantOverlayPath.rewind()

        // No slant has been set yet
        if (slantTopLeftY == Float.MIN_VALUE) {
            return
        }

        // This is the bottom of the visible area in view coordinates; for example, a screenHeight
        // of 2000 with a scrollY of 300 gives 2300.
        val bottom = screenHeight + scrollY.toFloat()

        // The slant is below the visible screen
        if (slantTopLeftY > bottom) {
            return
        }

        // Traces a four-sided shape from the left slant end down to the visible bottom, across to
        // the right edge, up to the right slant end, and back along the slant.
        slantOverlayPath.moveTo(0f, slantTopLeftY)
        slantOverlayPath.lineTo(0f, bottom)
        slantOverlayPath.lineTo(width.toFloat(), bottom)
        slantOverlayPath.lineTo(width.toFloat(), slantBottomRightY)
        slantOverlayPath.close()
    }

    fun setData(data: EventTicketContent, imageLoadFinishedListener: () -> Unit) {

        // A null layout leaves the view untouched, and any layout other than LAYERED_IMAGE is
        // reported through crashReporter instead of being shown.
        when (data.displayInfo?.layout) {

            null -> Unit

            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                largeCardTextView.setData(data)

                // The image loader passes back a color that is applied as this view's background.
                customTicketsImageView.setData(data, imageLoadFinishedListener) { color ->
                    setBackgroundColor(color)
                }
            }

            else -> {
                crashReporter.failsafe(IllegalStateException("this view must only be used for custom tickets"))
            }
        }
    }

    private val largeCardTextView: EventTicketsLargeCardTextView
        get() = findViewById(R.id.largeCardTextView)

    fun drawSlant(slantCenterY: Int) {
        slantTopLeftY = (slantCenterY - halfSlantHeight).toFloat()
        slantBottomRightY = (slantCenterY + halfSlantHeight).toFloat()
        invalidate()
    }

    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        customTicketsImageView.slowDownSensorUpdates(ignoreUpdates)
    }

    companion object
}
