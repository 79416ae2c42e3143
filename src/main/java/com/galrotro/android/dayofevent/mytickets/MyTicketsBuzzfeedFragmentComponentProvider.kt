package com.galrotro.android.dayofevent.mytickets

/**
 * Hands out MyTicketsBuzzfeedFragmentComponent to code that needs to inject the fragment.
 */
interface MyTicketsBuzzfeedFragmentComponentProvider {
    fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent
}
