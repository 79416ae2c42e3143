/*
 * Discovery feed variant wrapping a required, non-null Event payload.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.event.Event

data class DiscoveryBuzzfeedContentEvent(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    var data: Event,
    @Transient var isTracking: Boolean = false
) : DiscoveryBuzzfeedContent()
