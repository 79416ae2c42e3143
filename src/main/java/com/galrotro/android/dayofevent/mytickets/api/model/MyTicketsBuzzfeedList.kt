/*
 * Holds MyTicketsBuzzfeedContent items plus optional display info, which Gson reads from the
 * "display_info" JSON key.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedList

data class MyTicketsBuzzfeedList(
    override val content: List<MyTicketsBuzzfeedContent>,
    @SerializedName("display_info")
    val displayInfo: DisplayInfo?
) : BuzzfeedList() {
    data class DisplayInfo(
        val header: String? = null,
    )
}
