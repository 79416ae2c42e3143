package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.java.util.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.ui.utilities.setTransitionNameCompat

/**
 * The background of an event card and of the event tickets header for the layouts that are not
 * custom tickets: the performer image, or the header colour of a two-logo event. While a card
 * turns into the header, [setProgress] fades the scrim that keeps the card's text readable.
 */
class EventTicketsImageBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    private var progress = 0f
    private var handleOverlayAndSlant = true

    init {
        context.getViewInjector().inject(this)
        scaleType = ScaleType.CENTER_CROP
    }

    fun setData(data: EventTicketContent, onImageLoadFinished: () -> Unit = {}) {
        val displayInfo = data.displayInfo
        // The card's background turns into the event tickets header under this per-event name.
        setTransitionNameCompat(this, MyTicketsToEventTicketsTransition.backgroundView(data.eventId))
        picasso.cancelRequest(this)
        setImageDrawable(null)
        when (displayInfo?.layout) {
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> {
                setBackgroundResource(R.drawable.sg_empty_background)
                loadHeaderImage(data.eventId, displayInfo.images, HeaderImageType.PERFORMER, onImageLoadFinished)
            }
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                setBackgroundColor(displayInfo.colors.headerBackground.toColorIntOrNull() ?: Color.BLACK)
                onImageLoadFinished()
            }
            else -> {
                setBackgroundResource(R.drawable.sg_empty_background)
                onImageLoadFinished()
            }
        }
    }

    /** 0 is the card in the list, 1 the event tickets header. */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    /** False when a slant transition draws the overlay itself, so this view draws none. */
    fun setHandleOverlayAndSlant(handle: Boolean) {
        handleOverlayAndSlant = handle
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (handleOverlayAndSlant) {
            canvas.drawColor(Color.argb((SCRIM_ALPHA * (1f - progress)).toInt(), 0, 0, 0))
        }
    }

    private companion object {
        const val SCRIM_ALPHA = 96
    }
}
