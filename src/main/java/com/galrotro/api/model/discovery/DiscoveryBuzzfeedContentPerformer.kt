/*
 * Models a discovery feed item that wraps a Performer. isTracking is marked @Transient, so Gson
 * and Java serialization skip it, and it stays false after deserialization.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.performer.Performer

data class DiscoveryBuzzfeedContentPerformer(
        override val id: String,
        override val type: String?,
        override var dataType: String,
        override var styleType: String?,
        override var localMetadata: BuzzfeedContent.LocalMetadata?,
        var data: Performer,
        @Transient var isTracking: Boolean = false
) : DiscoveryBuzzfeedContent()
