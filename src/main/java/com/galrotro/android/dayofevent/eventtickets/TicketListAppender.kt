package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.utilities.safeSubList

/**
 * Appends models into the given list in place and returns that same list, so a fold keeps building
 * one shared list.
 */
internal class TicketListAppender(val factory: EventTicketsEpoxyModelFactory) : (MutableList<Any>, List<Any>) -> MutableList<Any> {
    override fun invoke(results: MutableList<Any>, element: List<Any>): MutableList<Any> {
        results += element

        // Once anything follows the first model, the top position is taken
        if (results.safeSubList(1, results.size).isNotEmpty()) {
            // Only ever set to true here; nothing in this class resets it.
            factory.topPositionSet.set(true)
        }

        return results
    }
}
