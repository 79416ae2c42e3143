package com.galrotro.android.dayofevent.eventtickets

/**
 * What a widget's model reads while it is built: the factory building the event's list, and the
 * event id.
 */
internal interface WidgetModelBuilder {
    val factory: EventTicketsEpoxyModelFactory
    val eventId: String
}
