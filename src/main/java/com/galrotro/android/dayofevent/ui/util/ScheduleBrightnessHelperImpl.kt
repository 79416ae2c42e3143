/*
 * Turns each ticket content emission into a brightness state, forcing full screen brightness while
 * the current time lies strictly inside the schedule's brightness window and releasing the
 * override otherwise. setSource must run before attachToScreen. Each attachToScreen call
 * subscribes once, bound to the fragment's lifecycle. States go into a relay that stateUpdates
 * exposes, and window changes run on the main scheduler.
 */
package com.galrotro.android.dayofevent.ui.util

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper.State

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.Date

class ScheduleBrightnessHelperImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2
) : ScheduleBrightnessHelper {

    /**
     * Unset until setSource is called; attachToScreen reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: Observable<DayOfEventData.Content<EventTicketsResponse>>
    private val _stateUpdates: BehaviorRelay<State> = BehaviorRelay.create()

    override fun setSource(source: Observable<DayOfEventData.Content<EventTicketsResponse>>) {
        this.source = source
    }

    /**
     * The relay replays the latest state to new subscribers, and repeats are suppressed, so two ON
     * emissions in a row reach observers once.
     */
    override val stateUpdates: Observable<State>
        get() = _stateUpdates.distinctUntilChanged()

    override fun attachToScreen(fragment: Fragment) {
        source
            .map { it.response.schedule }
            .map {
                // Both bounds must be present, or the state is OFF. Example: start 10:00, end
                // 12:00 and now 11:00 give ON, while now at exactly 12:00 gives OFF because
                // after() is strict. The time is read only when the source emits.
                val start = it.brightnessStartUtc
                val end = it.brightnessEndUtc
                val now = Date()

                val shouldBeBright = start != null && end != null && start.before(now) && end.after(now)

                if (shouldBeBright) State.ON else State.OFF
            }
            .observeOn(rxSchedulerFactory.main())
            .doOnDispose {
                // On lifecycle disposal this reports OFF and clears the window override, so
                // brightness does not stay forced after the screen goes away.
                _stateUpdates.accept(State.OFF)
                fragment.activity?.window?.let { window ->
                    val layoutParams = window.attributes
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    window.attributes = layoutParams
                }
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
            .subscribe {
                _stateUpdates.accept(it)

                // 1f is full brightness; BRIGHTNESS_OVERRIDE_NONE returns control to the system
                // setting.
                val brightness = when (it) {
                    State.ON -> 1f
                    State.OFF -> WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }

                fragment.activity?.window?.let { window ->
                    val layoutParams = window.attributes
                    layoutParams.screenBrightness = brightness
                    window.attributes = layoutParams
                }
            }
    }
}
