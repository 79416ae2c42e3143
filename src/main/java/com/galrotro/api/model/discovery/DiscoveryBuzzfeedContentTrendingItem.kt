/*
 * Models a discovery feed entry carrying trending-item data; as a data class, equals, hashCode and
 * copy cover all seven constructor properties, including the mutable data and meta.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.discovery.content.DiscoveryContentMeta
import com.galrotro.api.model.response.TrendingItemData

data class DiscoveryBuzzfeedContentTrendingItem(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    var data: TrendingItemData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta()
) : DiscoveryBuzzfeedContent()
