package com.galrotro.android.dayofevent.eventtickets

/**
 * Appends a single model by wrapping it in a one-element list for TicketListAppender, so the same
 * top-position rule applies.
 */
internal class TicketAppender(val append: TicketListAppender) : (MutableList<Any>, Any) -> MutableList<Any> {
    override fun invoke(list: MutableList<Any>, model: Any): MutableList<Any> {
        return append.invoke(list, listOf(model))
    }
}
