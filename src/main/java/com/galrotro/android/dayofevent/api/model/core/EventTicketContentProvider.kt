package com.galrotro.android.dayofevent.api.model.core

/**
 * A list item that carries an event header's content.
 */
interface EventTicketContentProvider {
    val data: EventTicketContent
}
