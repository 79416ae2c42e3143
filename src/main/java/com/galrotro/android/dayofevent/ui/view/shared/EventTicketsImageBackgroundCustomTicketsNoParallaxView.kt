/*
 * Loads a ticket's header image and places it with an image matrix instead of a fixed scale type.
 * setData puts an empty background in place, then waits for the next pre-draw pass, when the view
 * has been measured. There it either clears the image or, for the layered-image layout, loads the
 * flattened layered image through Picasso into a target held in a field. On load, the header
 * background color is applied and passed to the caller, the matrix is rebuilt for the bitmap and
 * the bitmap is shown. The clear, success and failure paths all end in onImageLoadFinished.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.utilities.getFloat
import com.galrotro.java.util.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat
import javax.inject.Inject
import kotlin.math.abs

open class EventTicketsImageBackgroundCustomTicketsNoParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Pixels added to the vertical translation computed in updateMatrixScaleAndTranslation.
     */
    var layeredImageTranslationYCorrection = 0

    /**
     * Keeps a reference to the current load target until the load finishes or the view detaches,
     * so a cleared layout can cancel it.
     */
    private var target: TargetCompat? = null

    protected val transformationMatrix = Matrix()

    init {
        context.getViewInjector().inject(this)
        // MATRIX is needed so the imageMatrix set after loading takes effect.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Example: the view is 1000 wide, so the scaled width is 1200, and the source is 600x1200, so
     * scale is 2 and transX is -100. With a ratio of 0.5 the header term is 500/2 = 250, so transY
     * is -(1200 - 250) = -950 plus the correction. Because of abs, the image is always shifted
     * left and up.
     */
    protected fun updateMatrixScaleAndTranslation(sourceWidth: Int, sourceHeight: Int) {
        val width = getScaledImageWidth().toFloat()

        transformationMatrix.reset()
        val scale = width / sourceWidth
        transformationMatrix.postScale(scale, scale)

        // translate the scaled image to center it already by removing half of the width difference between the view and the image
        val transX: Float = -abs((getWidth() - width) / 2.0f)

        // translate the scaled image up to correct for its height differing from the header's height
        val transY: Float = -abs(
            scale * sourceHeight / 2.0f -
                (resources.getFloat(R.dimen.sg_event_tickets_header_width_height_ratio) * getWidth()).toInt() / 2
        ) + layeredImageTranslationYCorrection

        transformationMatrix.postTranslate(transX, transY)
    }

    fun setData(
        data: EventTicketContent?,
        imageLoadFinishedListener: () -> Unit = {},
        backgroundColorOnSuccessListener: (Int) -> Unit = {}
    ) {
        this.imageLoadFinishedListener = imageLoadFinishedListener

        val displayInfo = data?.displayInfo

        // Clears the previous header color before a new image arrives.
        setBackgroundResource(R.drawable.sg_empty_background)

        val vto = viewTreeObserver
        // Pre-draw runs after layout, so measuredWidth is known when the resize size is computed.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layout = displayInfo?.layout

                if (layout == null) {
                    // Cancels both the view request and the target request, so a late load can't
                    // overwrite the cleared image.
                    picasso.cancelRequest(this@EventTicketsImageBackgroundCustomTicketsNoParallaxView)
                    target?.let { picasso.cancelRequest(it) }
                    setImageDrawable(null)
                    onImageLoadFinished()
                } else {
                    // Only LAYERED_IMAGE loads anything; other layouts are reported to
                    // crashReporter.
                    when (layout) {
                        EventTicketDisplayInfoLayout.LAYERED_IMAGE -> loadImage(
                            displayInfo!!,
                            backgroundColorOnSuccessListener
                        )
                        else -> crashReporter.failsafe(IllegalStateException("this view should only be used for custom tickets"))
                    }
                }

                // The captured observer may no longer be alive after the view is re-attached, so
                // the listener is removed from the current one instead. Either way it runs once.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    viewTreeObserver.removeOnPreDrawListener(this)
                }

                // Returning true lets this frame draw.
                return true
            }
        })
    }

    private var imageLoadFinishedListener: () -> Unit = {}

    /**
     * The shared final step for clear, success and failure: it drops the target, then notifies the
     * caller.
     */
    protected fun onImageLoadFinished() {
        target = null
        imageLoadFinishedListener.invoke()
    }

    /**
     * Example: a measured width of 1000 gives 1200.
     */
    open fun getScaledImageWidth(): Int {
        // scale it up + 20%, so when we apply translation, we won't get white space on the sides
        return (measuredWidth * 1.2f).toInt()
    }

    override fun onDetachedFromWindow() {
        target = null
        super.onDetachedFromWindow()
    }

    open fun loadImage(displayInfo: EventTicketDisplayInfoProvider, backgroundColorOnSuccessListener: (Int) -> Unit) {
        val width = getScaledImageWidth()

        val target = object : TargetCompat {
            override fun onBitmapFailed(errorDrawable: Drawable?) {
                onImageLoadFinished()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(source: Bitmap, from: PicassoCompat.LoadedFrom) {
                setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)

                updateMatrixScaleAndTranslation(source.width, source.height)
                imageMatrix = transformationMatrix
                setImageBitmap(source)

                onImageLoadFinished()
            }
        }

        this.target = target
        // The requested height is twice the width, e.g. 1200 by 2400.
        picasso.load(displayInfo.images.urlForType(HeaderImageType.FLATTENED_LAYERED_IMAGE))
            .resize(width, (width / 0.5).toInt())
            .into(target)
    }

    protected fun setBackgroundColorOnImageLoadSuccess(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        // Falls back to black when the header color string can't be parsed.
        val backgroundColorInt = displayInfo.colors.headerBackground.toColorIntOrNull() ?: Color.BLACK
        setBackgroundColor(backgroundColorInt)
        backgroundColorOnSuccessListener.invoke(backgroundColorInt)
    }

    companion object
}
