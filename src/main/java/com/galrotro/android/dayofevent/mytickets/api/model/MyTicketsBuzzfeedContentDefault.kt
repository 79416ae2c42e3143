/*
 * Concrete MyTicketsBuzzfeedContent variant that carries only the inherited fields and no payload
 * of its own.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedContent

/**
 * Equality and hashCode cover all six fields, including the mutable ones.
 */
data class MyTicketsBuzzfeedContentDefault(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
) : MyTicketsBuzzfeedContent()
