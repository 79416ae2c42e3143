/*
 * Tracks which ingestions the user dismissed since the last reload. dismiss sends the server
 * dismiss call in the background and adds the ingestion id to a relay, observers read the growing
 * set, and onReload cancels pending calls and empties it.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.util.toV2

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class MyTicketsIngestionsController(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val crashReporter: CrashReporter
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts with an empty set, so each new subscriber gets a value at once.
     */
    private val removedIngestionIds: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(setOf<String>())

    fun removedIngestionIds(): Observable<Set<String>> {
        return removedIngestionIds
    }

    fun onReload() {
        compositeDisposable.clear()

        removedIngestionIds.accept(emptySet())
    }

    fun dismiss(data: MyTicketsBuzzfeedContentIngestion) {
        // Nothing happens when there are no actions, no DISMISS action, or no meta URL on it; the
        // id is hidden only when a URL exists.
        data.data.actions
            ?.firstOrNull { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
            ?.meta?.url
            ?.also {
                // Results of the dismiss call are ignored; the ingestion is hidden locally right away
                compositeDisposable += CallMapper.fromCallCompat(coreGalroTroApi.dismissIngestion(it))
                    .toV2()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, {})

                removedIngestionIds.accept(removedIngestionIds.value.orEmpty() + data.id)
            }
    }
}
