/*
 * Concrete MyTicketsBuzzfeedContent variant with a ticket-pointer payload, also usable wherever an
 * EventTicketContentProvider is expected.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider

/**
 * Because data is mutable and in the constructor, reassigning it changes equals and hashCode
 * results.
 */
data class MyTicketsBuzzfeedContentEventTicketsPointer(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    override var data: MyTicketsEventTicketPointerData,
) : MyTicketsBuzzfeedContent(), EventTicketContentProvider
