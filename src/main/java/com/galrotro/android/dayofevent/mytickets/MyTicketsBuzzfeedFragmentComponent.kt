/*
 * Component contract whose inject method supplies a MyTicketsBuzzfeedFragment's dependencies.
 */
package com.galrotro.android.dayofevent.mytickets

interface MyTicketsBuzzfeedFragmentComponent {
    fun inject(fragment: MyTicketsBuzzfeedFragment)
}
