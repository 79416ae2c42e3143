package com.galrotro.android.dayofevent.mytickets

import com.galrotro.msv2.MultiStateViewV2

/**
 * What the host app decides about the My Tickets screen: whether it shows its own app bar, and the
 * views of its signed-out and no-tickets states.
 */
interface MyTicketsFeatureDelegate {
    val isAppBarEnabled: Boolean

    /** Registers the signed-out state on [target] and returns its id for transitionTo. */
    fun warmupLoggedOutState(target: MultiStateViewV2, onClickToLogin: () -> Unit): String

    /** Registers the no-tickets state on [target] and returns its id for transitionTo. */
    fun warmupNoTicketsState(
        target: MultiStateViewV2,
        onClickBrowseEvents: () -> Unit,
        onClickAddTickets: () -> Unit,
    ): String
}
