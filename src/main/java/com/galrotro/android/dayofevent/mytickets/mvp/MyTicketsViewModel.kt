/*
 * One immutable snapshot of the screen: the paginated feed output, transfer-accept state, the
 * prompt and ingestion IDs removed locally, and the user.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.api.model.AuthUser

data class MyTicketsViewModel(
    val output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    val transferAcceptModel: MyTicketsTransferAcceptController.Model,
    val removedPromptIds: Set<String>,
    val removedIngestionIds: Set<String>,
    val authUser: AuthUser?,
)
