package com.galrotro.api.model.response

import com.galrotro.api.model.performer.Performer

import io.mironov.smuggler.AutoParcelable

/**
 * Only the list is parcelled. There is no meta field, unlike the other responses.
 */
data class PerformersResponse(
    @JvmField var performers: MutableList<Performer>? = mutableListOf()
) : AutoParcelable
