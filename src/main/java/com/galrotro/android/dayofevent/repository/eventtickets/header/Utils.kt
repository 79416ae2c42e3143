/*
 * Maps each header image type to the matching url field of an event's images.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.api.model.core.Images

/**
 * Returns the url in [Images] for the given [HeaderImageType].
 */
internal fun Images.urlForType(type: HeaderImageType, zIndex: Float? = null): String? {
    return when (type) {
        HeaderImageType.PERFORMER -> performerImage
        HeaderImageType.FLATTENED_LAYERED_IMAGE -> flattenedImage
        // Takes the first layer whose z index equals the argument exactly. No layers or no match
        // gives null.
        HeaderImageType.LAYERED_IMAGE -> layers?.firstOrNull { it.zIndex == zIndex }?.url
        HeaderImageType.COMPACT -> compactImage
        HeaderImageType.PRIMARY -> primaryLogo
        HeaderImageType.SECONDARY -> secondaryLogo
    }
}
