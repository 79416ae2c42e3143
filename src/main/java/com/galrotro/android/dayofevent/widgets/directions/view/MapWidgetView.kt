/*
 * Drives a directions widget card: header text, a map frame, travel times per mode, a permissions
 * button, a loading shimmer and an optional Lyft section. Construction inflates the layout, adds
 * one MapDestinationTimesView to the destinationTimes container and routes map-frame clicks and
 * touches to mapClickListener. Callers set widgetData, data, currentSelection and the transit and
 * Lyft fields, then call onChanged to push them into the child views. The lateinit fields must be
 * set before onChanged runs or any map-frame event fires. frameData reports where the map frame
 * sits while any of it is on screen.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import arrow.core.toOption
import com.facebook.shimmer.ShimmerFrameLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.getGlobalVisibleHeight
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.api.model.LatLonLocation

class MapWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTransitButtonClicked(widgetData: WidgetData, transitType: TransitType)
        fun onMapFrameClicked(
            widgetData: WidgetData,
            directionsData: WidgetsResponse.Widget.Directions.Data,
            event: MotionEvent? = null
        )
        fun onPermissionsButtonClicked(widgetData: WidgetData)
    }

    override var shouldSetBottomMargin: Boolean = false
    private var previousTransitTimes: TransitTimes? = null
    private var mapDestinationTimesView: MapDestinationTimesView? = null

    init {
        inflate(context, R.layout.sg_map_widget_view, this)

        if (mapDestinationTimesView == null) {
            val frameLayout = findViewById<FrameLayout>(R.id.destinationTimes)
            // The times view is only added when the inflated container is empty, so the container
            // holds a single times view.
            if (frameLayout.childCount == 0) {
                mapDestinationTimesView =
                    MapDestinationTimesView(context).apply {
                        visibility = View.VISIBLE
                        listener = (object :
                            MapDestinationTimesView.Listener {
                            // mapClickListener is read when the click happens, not when this
                            // object is built, so a listener assigned after construction still
                            // receives the call.
                            override fun onClick(transitType: TransitType) {
                                mapClickListener?.onTransitButtonClicked(
                                    widgetData,
                                    transitType
                                )
                            }
                        })
                    }

                findViewById<FrameLayout>(R.id.destinationTimes).addView(mapDestinationTimesView)
                findViewById<FrameLayout>(R.id.destinationTimes).visibility = View.VISIBLE
            }
        }

        findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).setOnClickListener {
            mapClickListener?.onMapFrameClicked(widgetData, data)
        }
        // Returning false leaves the touch unconsumed, so the click listener still fires.
        // onMapFrameClicked is therefore called for each touch event and once more, with a null
        // event, when the gesture completes a click.
        findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).setOnTouchListener { v, event ->
            mapClickListener?.onMapFrameClicked(widgetData, data, event)
            false
        }
    }

    var mapClickListener: Listener? = null
    private var isSettling: Boolean = false

    override lateinit var widgetData: WidgetData
    lateinit var data: WidgetsResponse.Widget.Directions.Data
    var hasPermission: Boolean = true
    var hasNetwork: Boolean = false
    var colors: Colors? = null
    var carTransitTime: TransitTimes.Data? = null
    var transitTransitTime: TransitTimes.Data? = null
    var walkingTransitTime: TransitTimes.Data? = null
    lateinit var currentSelection: TransitType

    var lyftClickListener: MapWidgetLyftView.Listener? = null
    var lyftCostEstimate: LyftCostEstimate? = null
    var lyftEta: LyftEta? = null
    var lyftWidget: WidgetsResponse.Widget.Directions.Data.Lyft? = null
    var location: LatLonLocation? = null
    var loadedLyftData: Boolean = false

    /**
     * While settling is true, onChanged also applies permission-based visibility to the times
     * container and the permissions button.
     */
    fun setSettling(settling: Boolean) {
        isSettling = settling
    }

    /**
     * Builds a new value on each call; each null field becomes an empty Option.
     */
    private fun getTransitTimes(): TransitTimes {
        return TransitTimes(
            carTransitTime.toOption(),
            transitTransitTime.toOption(),
            walkingTransitTime.toOption()
        )
    }

    fun onChanged() {
        // updates the fields
        val globalTitle: WidgetsResponse.Widget.Directions.Data.Title = data.title
        findViewById<TextView>(R.id.headerPrimary).text = globalTitle.primary
        findViewById<TextView>(R.id.headerSecondary).text = globalTitle.secondary

        // A denied permission makes the times container GONE and shows the permissions button. The
        // button gets its click handler only when it changes from hidden to visible.
        if (isSettling) {
            findViewById<FrameLayout>(R.id.destinationTimes).run {
                visibility = if (hasPermission) View.VISIBLE else View.GONE
            }
            findViewById<GalroTroButton>(R.id.permissionsButton).run {
                showIf(!hasPermission) {
                    mapClickListener?.onPermissionsButtonClicked(widgetData)
                }
            }
        }

        mapDestinationTimesView?.apply {
            colors = this@MapWidgetView.colors
            // Makes the times view VISIBLE here; the later showIf(hasData) may hide it again.
            onChanged(currentSelection, getTransitTimes())
            visibility = View.VISIBLE
        }

        // showIf turns a GONE container VISIBLE when permission is granted. When permission is
        // denied, a VISIBLE container becomes INVISIBLE and a GONE one stays GONE.
        findViewById<FrameLayout>(R.id.destinationTimes)?.showIf(hasPermission)

        // Transit time is not required. For example, with car set and walking null, hasData is
        // false: the times view is hidden, and the shimmer shows if permission is granted.
        val hasData: Boolean =
            getTransitTimes().car.isDefined() && getTransitTimes().walking.isDefined()

        mapDestinationTimesView?.showIf(hasData)

        findViewById<ShimmerFrameLayout>(R.id.shimmerFrame)?.run {
            if (hasPermission && !hasData) {
                visibility = View.VISIBLE
                // The shimmer placeholder is shown without a network, but it only animates when
                // hasNetwork is true.
                if (hasNetwork) startShimmer()
            } else {
                visibility = View.GONE
            }
        }

        setupLyft()

        previousTransitTimes = getTransitTimes()
    }

    private fun setupLyft() {
        findViewById<MapWidgetLyftView>(R.id.lyftView).visibility = if (lyftWidget != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The Lyft view is only filled in when a Lyft widget is present. The cost estimate, ETA
        // and location may still be null here.
        lyftWidget?.let { widget ->
            findViewById<MapWidgetLyftView>(R.id.lyftView).setData(
                loadedLyftData,
                lyftCostEstimate,
                lyftEta,
                widget,
                location,
                lyftClickListener
            )
        }
    }

    /**
     * A hidden view becomes INVISIBLE rather than GONE, so it keeps its layout space. A view that
     * is already in the requested state returns early, so onClick is attached only when the view
     * changes from not visible to VISIBLE.
     */
    private fun View.showIf(makeVisible: Boolean, onClick: ((View) -> Unit)? = null) {
        when {
            makeVisible && visibility == View.VISIBLE -> return
            makeVisible && visibility != View.VISIBLE -> {
                visibility = View.VISIBLE
            }
            !makeVisible && visibility == View.VISIBLE -> {
                visibility = View.INVISIBLE
            }
            !makeVisible && visibility != View.VISIBLE -> return
        }

        if (visibility == View.VISIBLE && onClick != null) {
            setOnClickListener(OnClickListener(onClick))
        }
    }

    /**
     * This is how we determine if the map frame is currently in view or not.
     *
     * If the MapFrame is currently visible its height will be greater than 0
     * If the MapFrame is currently not visible its height will be 0
     */
    val frameData: Frame.Data? get() {
        // A global visible height above zero means part of the frame is on screen. The position
        // adds the frame's x and y to this view's own x and y. For example, a view at y=300 with
        // the frame at y=40 gives y=340.
        return if (findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).getGlobalVisibleHeight() > 0) {
            val y = y + findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).y
            val x = x + findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).x
            val width = findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).width
            val height = findViewById<RoundedBackgroundFrameLayout>(R.id.mapFrame).height

            Frame.Data(y, x, width, height)
        } else {
            null
        }
    }

    /**
     * The companion only holds the Data type, which callers reference as Frame.Data.
     */
    companion object Frame {
        /**
         * Size and position of the MapFrame view, offset by this view's x and y
         */
        data class Data(
            val y: Float,
            val x: Float,
            val width: Int,
            val height: Int
        )
    }
}
