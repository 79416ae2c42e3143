/*
 * Wraps one page of discovery content as data, with optional pagination details in meta.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import com.galrotro.api.model.response.meta.PaginatedMeta

data class DiscoveryBuzzfeedResponse(
    override val data: DiscoveryBuzzfeedContentList,
    val meta: PaginatedMeta? = null
) : BuzzfeedResponse()
