/*
 * A map overlay sized and positioned from frame data supplied by a caller, showing a shimmer while
 * loading and routing all touches through simulateClick. onInterceptTouchEvent claims every event,
 * so child views never receive touches directly. simulateClick picks a target child for each event
 * and passes it to doSimulateClick. previousViewTouched and previousEvent carry state from one
 * call to the next within a gesture, and a null event ends the gesture and runs the click.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.mapbox.mapboxsdk.maps.MapView
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

class MapWidgetHoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var previousViewTouched: View? = null
    private var previousEvent: MotionEvent? = null

    /**
     * Initialization runs before inflate because the inflated layout contains the MapView.
     */
    init {
        MapboxInitializer.init(context)

        setTransitionGroupCompat(true)

        inflate(context, R.layout.sg_map_widget_hover_view, this)
    }

    /**
     * Looked up on every access rather than cached.
     */
    val mapView: MapView
        get() = findViewById(R.id.map)

    /**
     * Replaces whatever size the caller asked for with full width and 300dp height.
     * updateFramePosition then caps the size through maxWidth and maxHeight.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = 300.dpToPx(context)
        super.setLayoutParams(params)
    }

    /**
     * A null frame is ignored, and each property is written only when it differs from the current
     * value.
     */
    fun updateFramePosition(frameData: MapWidgetView.Frame.Data?) {
        if (frameData == null) {
            return
        }

        if (this.y != frameData.y) {
            this.y = frameData.y
        }
        if (this.x != frameData.x) {
            this.x = frameData.x
        }
        if (this.maxWidth != frameData.width) {
            this.maxWidth = frameData.width
        }
        if (this.maxHeight != frameData.height) {
            this.maxHeight = frameData.height
        }
    }

    /**
     * A null frame never matches, and values are compared with exact float equality.
     */
    fun frameDataMatches(frameData: MapWidgetView.Frame.Data?): Boolean {
        if (frameData == null) {
            return false
        }

        return (
            y == frameData.y &&
                x == frameData.x &&
                maxWidth == frameData.width &&
                maxHeight == frameData.height
            )
    }

    fun onLoadingStart() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerFrame).makeVisible()
    }

    fun onLoadingFinish() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerFrame).makeGoneAndStop()
    }

    fun setDisabledState() {
        onLoadingFinish()
    }

    /**
     * The targets are checked in priority order: the directions button, then the attribution view
     * with 2dp of slop, else the previous target or the card. For example, sliding off the button
     * onto empty map keeps the button as target, so the gesture does not switch to the card.
     */
    fun simulateClick(event: MotionEvent?, onActualClick: () -> Unit) {
        val attributionView = mapView.findViewById<View>(R.id.attributionView)
        val getDirections = findViewById<GalroTroButton>(R.id.getDirections)

        val viewToClick: View = when {
            event.touchWithinBounds(getDirections) -> getDirections
            event.touchWithinBounds(attributionView, extraPadding = 2.dpToPx(context)) -> attributionView
            else -> previousViewTouched ?: findViewById<CardView>(R.id.cardView)
        }

        if (viewToClick != previousViewTouched) {
            // we have moved finger over a different button, set NOT pressed on the previous one
            previousViewTouched?.isPressed = false
        }

        // The attribution view gets its own performClick, and every other target runs the caller's
        // callback.
        val runClick: () -> Unit = when (viewToClick.id) {
            R.id.attributionView -> { { attributionView.performClick() } }
            else -> onActualClick
        }

        viewToClick.doSimulateClick(event, previousEvent, runClick) {
            previousEvent = it
        }

        // A null event is treated as the end of the gesture, so the next gesture starts without a
        // remembered target.
        if (event == null) {
            // clear on UP
            this.previousViewTouched = null
        } else {
            this.previousViewTouched = viewToClick
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always intercept touch events, and send all of them to the right button
        return true
    }
}
