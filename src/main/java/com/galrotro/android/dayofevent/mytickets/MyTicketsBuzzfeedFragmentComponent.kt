package com.galrotro.android.dayofevent.mytickets

/**
 * Injection entry point for MyTicketsBuzzfeedFragment.
 */
internal interface MyTicketsBuzzfeedFragmentComponent {
    fun inject(fragment: MyTicketsBuzzfeedFragment)
}
