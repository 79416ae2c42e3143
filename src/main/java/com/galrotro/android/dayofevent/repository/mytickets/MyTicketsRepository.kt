/*
 * Exposes the stored my-tickets feed output as a stream and takes part in app initialization.
 * MyTicketsFetchWorker waits on this stream for its next emission after a reload.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

import io.reactivex.Observable

interface MyTicketsRepository : AppInitializable {
    val stored: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>
}
