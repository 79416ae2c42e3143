/*
 * Pairs an event's images with the single header type to resolve.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.api.model.core.Images

data class HeaderImageData(
    val images: Images,
    val type: HeaderImageType
)
