package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * A past event of a ticket group; its JSON "type" picks the subclass (GalroTroGson), whose data is what happened.
 */
abstract class TicketGroupHistory : AutoParcelable {
    @JvmField
    var type: TicketGroupHistoryType? = null

    @JvmField
    @SerializedName("created_at")
    var createdAt: Date? = null
}
