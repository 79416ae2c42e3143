package com.galrotro.api.model.response

import com.galrotro.api.model.event.Event
import com.galrotro.api.model.response.meta.PaginatedMeta

/**
 * Meta comes from GalroTroResponse, typed here as PaginatedMeta; events defaults to empty.
 */
public data class PaginatedEventsResponse(
        @JvmField var events: List<Event>? = ArrayList()
) : GalroTroResponse<PaginatedMeta>()
