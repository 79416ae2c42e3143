/*
 * Turns the core API's eventTickets call into an RxJava 2 Single and sends each successful
 * response to a relay, so that onNextResponse subscribers get the results of whatever caller made
 * the request.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.util.toV2

import io.reactivex.Observable
import io.reactivex.Single

class EventTicketsApiImpl(
    private val api: CoreGalroTroApi,
) : EventTicketsApi {

    /**
     * A PublishRelay keeps no value: subscribers get only responses that arrive after they
     * subscribe, and they never get an error or a completion.
     */
    private val resultRelay: PublishRelay<EventTicketsResponse> = PublishRelay.create()

    override fun response(
        eventId: String,
        refreshCount: Long?
    ): Single<EventTicketsResponse> {
        return CallMapper.fromCallCompat(api.eventTickets(eventId, refreshCount))
            .toV2()
            .doOnEvent { response, _ ->
                if (response != null) {
                    resultRelay.accept(response)
                }
            }
    }

    override fun onNextResponse(): Observable<EventTicketsResponse> = resultRelay
}
