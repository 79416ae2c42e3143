/*
 * Contract for a day-of-event navigator. A fragment is bound with a choice of its own or its child
 * fragment manager, and is later unbound. Screens are pushed with navigate and popped with back.
 */
package com.galrotro.android.dayofevent.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface DayOfEventNavigator {

    fun bind(
        fragment: Fragment,
        useChildFragmentManager: Boolean
    )

    fun unbind(fragment: Fragment)

    fun navigate(screen: DayOfEventScreen)

    fun back()

    /**
     * Each object holds a fixed string, and all eight strings are distinct, so one value
     * identifies one screen.
     */
    sealed class Tag(val value: String) {

        object MyTickets : Tag("FRAGMENT_TAG_MY_TICKETS")

        object EventTickets : Tag("FRAGMENT_TAG_EVENT_TICKETS")

        object Carousel : Tag("FRAGMENT_TAG_CAROUSEL")

        object Screenshot : Tag("FRAGMENT_TAG_SCREENSHOT")

        object Support : Tag("FRAGMENT_TAG_SUPPORT")

        object TransferAccept : Tag("FRAGMENT_TAG_TRANSFER_ACCEPT")

        object Sale : Tag("FRAGMENT_TAG_TICKET_SALE")

        object Transfer : Tag("FRAGMENT_TAG_TICKET_TRANSFER")
    }

    /**
     * The FragmentManager and the Fragment for the destination are passed to block rather than
     * returned, so the caller acts on them inside the callback.
     */
    fun navigateToFragment(
        fragmentDestination: DayOfEventFragmentDestination,
        block: (FragmentManager, Fragment) -> Unit
    )
}
