package com.galrotro.api.model.response

import com.galrotro.api.model.Recommendation
import com.galrotro.api.model.response.meta.PaginatedMeta

/**
 * Meta is typed as PaginatedMeta through GalroTroResponse; recommendations default to empty.
 */
public data class PaginatedRecommendationsResponse(
        @JvmField var recommendations: List<Recommendation>? = ArrayList()
) : GalroTroResponse<PaginatedMeta>()
