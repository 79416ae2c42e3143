package com.galrotro.android.dayofevent.contactsupport

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

/**
 * Analytics hooks for the contact support screens and their actions.
 */
interface ContactSupportAnalytics {
    /**
     * On pressing an action under a contact support screen
     */
    fun onClickSupportAction(action: EventTicketsResponse.Action.Meta.ContactSupportOption.Action)
}
