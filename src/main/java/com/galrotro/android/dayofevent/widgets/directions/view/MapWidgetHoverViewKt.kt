/*
 * Helpers for MapWidgetHoverView.simulateClick. doSimulateClick mirrors real press feedback on a
 * view from a series of events, and treats a null event as a release that fires the click after a
 * short delay. touchWithinBounds hit-tests an event against a view in screen coordinates.
 */
@file:JvmName("MapWidgetHoverViewKt")

package com.galrotro.android.dayofevent.widgets.directions.view

import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

internal fun View.doSimulateClick(
    event: MotionEvent?,
    previousEvent: MotionEvent?,
    onActualClick: () -> Unit,
    updatePrevious: (MotionEvent?) -> Unit
) {
    // View.foreground exists only from API 23, so the ripple hotspot is moved to the touch point
    // only there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val previousForeground = foreground
        if (previousForeground is RippleDrawable && event != null) {

            previousForeground.setHotspot(event.x, event.y)
            event.eventTime
        }
    }

    // DOWN presses and UP or CANCEL releases, while any other action, such as MOVE, only updates
    // the previous event.
    when (event?.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            isPressed = true
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

            isPressed = false
        }
        null -> {
            // If previousEvent is null, downTime falls back to 0, so the gap equals the whole
            // uptime. With a down 1200 ms ago and the view not pressed, the view is pressed here
            // so the feedback shows before the click.
            val downUpMillis = SystemClock.uptimeMillis() - (previousEvent?.downTime ?: 0)
            if (downUpMillis > 1000 && !isPressed) {
                isPressed = true
            }

            // run the click shortly after, then release the pressed state
            Observable.timer(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
                .subscribe(Consumer {
                    // The click runs before the view is released. AutoDispose drops the timer if
                    // the view detaches within the 150 ms.
                    onActualClick()
                    isPressed = false
                })
        }
    }

    // This is also called for a null event, so previousEvent always holds the most recent value
    // passed in.
    updatePrevious(event)
}

/**
 * Returns false for a null view or event, and for a view that still has zero width or height.
 */
internal fun MotionEvent?.touchWithinBounds(
    view: View?,
    extraPadding: Int = 0
): Boolean {
    when {
        // should not happen
        view == null -> return false

        // this means nuthin has been touched, take no action
        this == null -> return false

        // not yet measured/added to a view
        view.width == 0 || view.height == 0 -> return false
        else -> Unit
    }

    val locationOnScreen = intArrayOf(0, 0)
    view.getLocationOnScreen(locationOnScreen)

    // The padding widens every side. For example, a 50x20 view at (100,200) with a padding of 5
    // accepts x from 95 to 155 and y from 195 to 225, edges included.
    val right = locationOnScreen[0] + view.width + extraPadding
    val bottom = locationOnScreen[1] + view.height + extraPadding

    val left = locationOnScreen[0] - extraPadding
    val top = locationOnScreen[1] - extraPadding

    // Raw coordinates are relative to the screen, which matches getLocationOnScreen.
    val inBounds = (this.rawX <= right && this.rawX >= left) && (this.rawY <= bottom && this.rawY >= top)

    return inBounds
}
