package com.galrotro.android.dayofevent.mytickets.prompts

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt

/**
 * Reports what the user does with a prompt in the My Tickets feed.
 */
interface MyTicketsPromptControllerAnalytics {
    fun promptAccept(data: MyTicketsBuzzfeedContentPrompt)

    fun promptDismiss(data: MyTicketsBuzzfeedContentPrompt)
}
