/*
 * Fetches the My Tickets feed by passing a URL to the core API's myTickets call and returning the
 * result as an RxJava 2 Single.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.rx.CallMapper
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single

class MyTicketsApiImpl(private val api: CoreGalroTroApi) : MyTicketsBuzzfeedApi {

    override fun getResponse(input: MyTicketsBuzzfeedInput, url: String): Single<MyTicketsBuzzfeedResponse> {
        // CallMapper.fromCallCompat turns the API call into an RxJava 1 Single, and
        // RxJavaInterop.toV2Single converts that for RxJava 2 callers.
        return RxJavaInterop.toV2Single(CallMapper.fromCallCompat(api.myTickets(url)))
    }
}
