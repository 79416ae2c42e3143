/*
 * Reloads the ingestions section on a timer while any ingestion is pending or processing and the
 * screen is active. Each controller output is reduced to one flag by walking its content tree,
 * combined with the flag from setIsActive, and switched onto a timer that calls reload. Each
 * reload emits new output, which recomputes the flag and stops the timer once nothing is in
 * progress. combineLatest needs both sources, so nothing reloads until setIsActive is first
 * called.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion.Data

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * This class is responsible for auto-refreshing ingestions
 */
class MyTicketsIngestionsRefetcher(
    val buzzfeedController: MyTicketsBuzzfeedController
) {
    /**
     * Are my tickets currently visible, or has another screen been presented on top of it
     */
    private val isActive: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

    fun setIsActive(active: Boolean) {
        isActive.accept(active)
    }

    init {
        val needsRefreshing = buzzfeedController
            .getOutput()
            .subscribeOn(Schedulers.computation())
            .map {
                var hasProcessingIngestions = false

                it.walkDownContent {
                    // After the first pending or processing ingestion, later nodes are skipped, so
                    // a finished one cannot reset the flag.
                    if (!hasProcessingIngestions) {
                        when (it) {
                            is MyTicketsBuzzfeedContentIngestion -> {
                                hasProcessingIngestions = when (it.data.status) {
                                    Data.Status.PENDING,
                                    Data.Status.PROCESSING -> true
                                    Data.Status.SUCCESS,
                                    Data.Status.FAILED,
                                    null -> false
                                }
                            }
                        }
                    }
                }

                hasProcessingIngestions
            }

        // switchMap drops the old timer on every flag change; while true, reloads fire 5, 15, 25
        // seconds after the switch.
        Observables.combineLatest(needsRefreshing, isActive) { refresh, active -> refresh && active }
            .switchMap { shouldRefresh ->
                if (shouldRefresh) {
                    Observable.interval(INGESTION_REFRESH_INITIAL_DELAY_SECS, INGESTION_REFRESH_PERIOD_SECS, TimeUnit.SECONDS)
                } else {
                    Observable.empty()
                }
            }
            .subscribe {
                buzzfeedController.reload("ingestions")
            }
    }

    companion object {
        private const val INGESTION_REFRESH_INITIAL_DELAY_SECS = 5L
        private const val INGESTION_REFRESH_PERIOD_SECS = 10L
    }
}
