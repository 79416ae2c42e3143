/*
 * Wraps a Venue as a discovery feed entry whose data is non-null; @Transient keeps isTracking out
 * of Gson and Java serialization.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.venue.Venue

data class DiscoveryBuzzfeedContentVenue(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    var data: Venue,
    @Transient var isTracking: Boolean = false
) : DiscoveryBuzzfeedContent()
