package com.galrotro.api.model.venue.config.raster

import io.mironov.smuggler.AutoParcelable

/**
 * Both URLs default to null; callers must handle a missing retina or normal URL.
 */
data class MapDataUrls(
    var retina: String? = null,
    var normal: String? = null
) : AutoParcelable
