/*
 * Wraps a MyTicketsBuzzfeedContentList as the response data, with meta defaulting to status 200
 * when the constructor omits it.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

data class MyTicketsBuzzfeedResponse(
    override val data: MyTicketsBuzzfeedContentList,
    val meta: Meta = Meta(
        status = 200
    )
) : BuzzfeedResponse() {
    data class Meta(
        val status: Int
    )
}
