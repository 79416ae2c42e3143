/*
 * Draws a stack of layered header bitmaps over the base ticket background and shifts each layer
 * with the device's roll and pitch to create a parallax effect. loadImage fetches every layer
 * concurrently, scales each one down, and stores it by index in sourceImages. Only when every slot
 * is filled does it set areAllImagesLoaded and size the shared transformation matrix, which lets
 * onDraw render the layers. A throttled sensor subscription, registered on attach, feeds
 * updateTranslations, which writes per-layer offsets into translations and schedules a redraw.
 * Without parallax sensors, or when layers should not be shown, loading falls back to the
 * superclass single-image path.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator

import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.utilities.dpToPx
import com.sebchlan.picassocompat.TargetCompat

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import rx.Observable
import rx.Subscription

class EventTicketsImageBackgroundCustomTicketsParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EventTicketsImageBackgroundCustomTicketsNoParallaxView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Throttle interval used after slowDownSensorUpdates(true).
         */
        private const val SENSOR_UPDATE_SLOW_INTERVAL_MILLIS = 100L
        /**
         * Default throttle interval for sensor updates, so the last value is delivered at most
         * every 10 ms.
         */
        private const val SENSOR_UPDATE_FAST_INTERVAL_MILLIS = 10L
        /**
         * In seconds; the merged load stream errors if no bitmap arrives within this time of
         * subscribing or of the previous bitmap.
         */
        private const val IMAGE_LOAD_TIMEOUT = 2L
        /**
         * Each loaded layer is downscaled by this factor, e.g. 1000x500 becomes 800x400.
         */
        private const val SCALE_FACTOR = 0.8f
        /**
         * Sensor deltas larger than this in magnitude are ignored, which also keeps interpolator
         * input within 0..1.
         */
        private const val TRANSLATION_INTERPOLATION_CAP = 1.0f
    }

    /**
     * Returns the widened width computed in onMeasure, not the width the parent asked for.
     */
    override fun getScaledImageWidth(): Int = intendedWidth

    /**
     * True only while every layer slot holds a bitmap; onDraw draws no layers until then.
     */
    private var areAllImagesLoaded = false

    private var intendedWidth: Int = 0

    /**
     * Lateinit and filled by the injector in init; reading it before injection throws.
     */
    lateinit var sensorTranslationUpdater: TranslationUpdater
    private var sensorUpdatesSubscription: Subscription? = null

    private var target: TargetCompat? = null
    private var imageLoadSubscription: Subscription? = null

    private val interpolator = DecelerateInterpolator()
    /**
     * Maps a layer index to its maximum offset in px (index times the per-layer increment), so
     * layer 0 never moves.
     */
    private val childIndexToOffsetMap = mutableMapOf<Int, Float>()
    private var perLayerParallaxOffsetIncrement: Int =
        10.dpToPx(context) // how much farther each subsequent image should get translated by based on parallax updates
    /**
     * One slot per layer, null until that layer's bitmap arrives.
     */
    private var sourceImages = emptyArray<Bitmap?>()
    /**
     * Per-layer [x, y] translation pairs, indexed like sourceImages.
     */
    private var translations = emptyArray<FloatArray>()

    // ---- setup ---- //

    private val layeredImagePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    init {
        // the per-layer parallax offset can be overridden from xml attributes
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView,
            0,
            0
        )
        try {
            // Keeps the 10dp default when the attribute is absent.
            perLayerParallaxOffsetIncrement = typedArray.getDimensionPixelSize(
                R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView_perLayerParallax,
                perLayerParallaxOffsetIncrement
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            typedArray.recycle()
        }

        // inject dependencies
        context.getViewInjector()?.inject(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ---- horizontal values ----

        // add 20% to the total image width to give enough extra space to accommodate parallax updates
        intendedWidth = (MeasureSpec.getSize(widthMeasureSpec) * 1.2f).toInt()

        // Forces the widened width exactly, e.g. a 400px spec becomes 480px whatever the parent's
        // mode.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(intendedWidth, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // only do layered image shenanigans / updates if all images are loaded
        if (!areAllImagesLoaded) {
            return
        }
        // for each of the source images that we have converted to bitmaps, render them using
        // the matrices that we configured earlier
        sourceImages.forEachIndexed { index, bitmap ->
            val xTranslation = translations[index][0]
            val yTranslation = translations[index][1]

            // Saving and restoring per layer keeps one layer's translation from adding onto the
            // next.
            val imageCanvasSaveStateHolder = canvas.save()
            canvas.translate(xTranslation, yTranslation)
            try {
                // Non-null here because the flag is set only when no slot is null; drawing in
                // array order puts index 0 at the bottom.
                canvas.drawBitmap(bitmap!!, transformationMatrix, layeredImagePaint)
            } finally {
                canvas.restoreToCount(imageCanvasSaveStateHolder)
            }
        }
    }

    override fun onAttachedToWindow() {
        // Registers when no subscription exists (null compares unequal to false) or the previous
        // one was cancelled, e.g. by detaching.
        if (sensorUpdatesSubscription?.isUnsubscribed != false) {
            registerUpdater()
        }
        super.onAttachedToWindow()
    }

    private fun registerUpdater(updateInterval: Long = SENSOR_UPDATE_FAST_INTERVAL_MILLIS) {
        // Cancels any earlier subscription, so changing the interval never leaves two running.
        sensorUpdatesSubscription?.unsubscribe()

        // throttleLast keeps the newest reading per interval on the computation scheduler; results
        // move to main because they change draw state. The empty error handler ends updates
        // silently.
        sensorUpdatesSubscription = sensorTranslationUpdater.rollPitchUpdates
            .throttleLast(updateInterval, TimeUnit.MILLISECONDS, rxSchedulerFactory.computation())
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ deltaSensorRotations ->
                updateTranslations(deltaSensorRotations)
            }, { })
    }

    /**
     * @param deltaSensorRotations - sensor values, of which the first two are used for the
     * horizontal and vertical translation of each layer.
     */
    private fun updateTranslations(deltaSensorRotations: FloatArray) {
        // -- only update layered images if both sensor values are within the cutoff
        if (!(abs(deltaSensorRotations[0]) <= TRANSLATION_INTERPOLATION_CAP
            && abs(deltaSensorRotations[1]) <= TRANSLATION_INTERPOLATION_CAP)
        ) {
            // A delta of 1.3 on either axis drops the whole reading and leaves the previous
            // translations in place.
            return
        }

        // iterate over all views and do translation
        for (index in sourceImages.indices) {
            // set new translation based on interpolation
            translations[index][0] =
                if (deltaSensorRotations[0] > 0) childIndexToOffsetMap[index]!! * interpolator.getInterpolation(
                    abs(deltaSensorRotations[0])
                )
                else -1 * childIndexToOffsetMap[index]!! * interpolator.getInterpolation(abs(deltaSensorRotations[0]))

            // Same rule as x: sign follows the sensor, size is offset times decelerate(|delta|).
            // With a 60px offset and delta 0.5, decelerate gives 1-(0.5)^2 = 0.75, so 45px, or
            // -45px for -0.5.
            translations[index][1] =
                if (deltaSensorRotations[1] > 0) childIndexToOffsetMap[index]!! * interpolator.getInterpolation(
                    abs(deltaSensorRotations[1])
                )
                else -1 * childIndexToOffsetMap[index]!! * interpolator.getInterpolation(abs(deltaSensorRotations[1]))
        }

        // Redraws on the next animation frame.
        postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        // Stops sensor work while detached; onAttachedToWindow subscribes again.
        sensorUpdatesSubscription?.unsubscribe()
        target = null
        super.onDetachedFromWindow()
    }

    override fun loadImage(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        // Cleared first so onDraw stops drawing the old layers while new ones load.
        areAllImagesLoaded = false
        // Cancels loads still running for a previous displayInfo so they cannot fill the new
        // slots.
        imageLoadSubscription?.unsubscribe()
        val layeredImageUrls =
            displayInfo.images.layers.orEmpty()

        // only load layered images if the device supports parallax updates and layered images should be displayed,
        // otherwise go to base class to perform single image load for cover image
        if (!sensorTranslationUpdater.deviceSupportsParallaxSensors() || !shouldDisplayLayeredImages(
                context.applicationContext,
                layeredImageUrls
            )
        ) {
            super.loadImage(displayInfo, backgroundColorOnSuccessListener)
            return
        }

        val totalImages = layeredImageUrls.count()
        // Fresh null slots, one per layer URL.
        sourceImages = arrayOfNulls(totalImages)

        // compute how much the parallax will get shifted by the layer count
        for (i in 0 until sourceImages.count()) {
            computeParallaxOffset(i)
        }

        // concurrently load layered images
        val loadImageTasks: Iterable<Observable<Pair<Int, Bitmap>>> =
            layeredImageUrls.mapIndexed { index, v ->
                Observable.fromCallable {
                    // The blocking get() runs on the io scheduler; pairing it with the index
                    // places out-of-order results in the right slot.
                    index to picasso.load(
                        displayInfo.images.urlForType(
                            HeaderImageType.LAYERED_IMAGE,
                            v.zIndex
                        )
                    ).get()
                }.subscribeOn(rxSchedulerFactory.io())
            }

        // deliver each loaded layer as it arrives, errors are delayed until all loads finish
        imageLoadSubscription = Observable.mergeDelayError(loadImageTasks)
            .timeout(IMAGE_LOAD_TIMEOUT, TimeUnit.SECONDS)
            .observeOn(rxSchedulerFactory.main(), true)
            .subscribe({ (imageSourceIndex, rawBitmap) ->
                onBitmapLoadSucceeded(
                    displayInfo,
                    backgroundColorOnSuccessListener,
                    rawBitmap,
                    imageSourceIndex,
                    totalImages
                )
            }, {
                // Runs on an error or timeout, after bitmaps already received have been delivered;
                // the flag stays false, so partial layers are never drawn.
                onImageLoadFinished()
            })
    }

    private fun computeParallaxOffset(childIndex: Int) {
        val offsetForChildIndex = offsetPxForIndex(childIndex)
        childIndexToOffsetMap[childIndex] = offsetForChildIndex.toFloat()
        // Appends a zeroed [x, y] pair for this layer.
        translations += floatArrayOf(0.0F, 0.0F)
    }

    private fun offsetPxForIndex(index: Int): Int {
        // For example, index 3 with a 20px increment gives 60px.
        return index * perLayerParallaxOffsetIncrement
    }

    private fun onBitmapLoadSucceeded(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit,
        source: Bitmap,
        imageSourceIndex: Int,
        totalImages: Int
    ) {
        // Called for each layer that succeeds, so it can run several times per load.
        setBackgroundColorOnImageLoadSuccess(
            displayInfo,
            backgroundColorOnSuccessListener
        )

        // Uses scaling without filtering, since the last argument is false.
        val bitmap = Bitmap.createScaledBitmap(
            source,
            (source.width * SCALE_FACTOR).toInt(),
            (source.height * SCALE_FACTOR).toInt(),
            false
        )

        sourceImages[imageSourceIndex] = bitmap

        // when this is true, every layer has a loaded bitmap
        areAllImagesLoaded = sourceImages.filterNotNull().size == totalImages

        if (areAllImagesLoaded) {
            // The first layer's size configures the one matrix used to draw every layer.
            val canvasSize = sourceImages[0]!!
            updateMatrixScaleAndTranslation(
                canvasSize.width,
                canvasSize.height
            )
            onImageLoadFinished()
        }
    }

    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        if (ignoreUpdates) {
            // True switches to the 100 ms throttle; false restores 10 ms. Both re-subscribe
            // through registerUpdater.
            registerUpdater(updateInterval = SENSOR_UPDATE_SLOW_INTERVAL_MILLIS)
        } else {
            registerUpdater()
        }
    }
}
