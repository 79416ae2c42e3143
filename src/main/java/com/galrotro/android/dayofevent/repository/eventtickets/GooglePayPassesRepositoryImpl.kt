/*
 * Fetches Google Pay pass URIs and keeps the most recent request in a relay so later subscribers
 * can pick it up. Both lookup methods go through makeRequest. It wraps the call in a Request2Impl,
 * publishes the request to the relay, starts it and returns it as an observable. passesUri hands
 * the latest published request to each new subscriber until consumeCachedPass replaces it with an
 * empty option.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri

import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.Request2Impl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Observable
import io.reactivex.Single

class GooglePayPassesRepositoryImpl(
    private val api: GooglePayPassesApi,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) : GooglePayPassesRepository {

    override fun getGooglePayPassUri(apiUrl: String): Observable<Uri> {
        return makeRequest(api.googlePayPasses(apiUrl))
    }

    override fun getGooglePayPassUri(ticketIds: List<String>): Observable<Uri> {
        return makeRequest(api.googlePayPasses(ticketIds))
    }

    /**
     * BehaviorRelay replays its current value to each new subscriber. Each new request overwrites
     * the previous one.
     */
    private val googlePayPassesRequest = BehaviorRelay.create<Option<Request2<Uri>>>()

    private fun makeRequest(call: Single<GooglePayPassesResponse>): Observable<Uri> {
        // The response's multiUrl is parsed into a Uri. The request is published to the relay
        // before execute runs, so passesUri subscribers receive it from its start.
        return Request2Impl(
            call
                .map { it.multiUrl }
                .map { Uri.parse(it) },
            rxSchedulerFactory2.api(),
            rxSchedulerFactory2.main()
        )
            .also { googlePayPassesRequest.accept(it.toOption()) }
            .let {
                it.execute()
                it.asObservable()
            }
    }

    // Emits only pending requests; an empty option marks the last one as consumed
    override fun passesUri(): Observable<Request2<Uri>> {
        return googlePayPassesRequest
            .filter { it.isDefined() }
            .map { it.orNull()!! }
    }

    // Clears the cached request so that new subscribers don't receive it again
    override fun consumeCachedPass() {
        googlePayPassesRequest.accept(Option.empty())
    }
}
