/*
 * Declares a component that takes a stream of event ticket content, derives an ON or OFF
 * brightness state from its schedule, and applies that state to a screen.
 */
package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable

interface ScheduleBrightnessHelper {
    fun setSource(source: Observable<DayOfEventData.Content<EventTicketsResponse>>)
    val stateUpdates: Observable<State>
    fun attachToScreen(fragment: Fragment)
    enum class State {
        ON,
        OFF
    }
}
