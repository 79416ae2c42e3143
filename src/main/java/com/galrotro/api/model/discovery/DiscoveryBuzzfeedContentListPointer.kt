/*
 * Models a discovery feed item whose payload is a DiscoveryListResource, kept in a mutable data
 * field, instead of an inline list.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent

data class DiscoveryBuzzfeedContentListPointer(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    var data: DiscoveryListResource
) : DiscoveryBuzzfeedContent()
