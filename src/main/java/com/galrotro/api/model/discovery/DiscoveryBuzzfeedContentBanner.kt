/*
 * Discovery feed variant carrying optional banner data and content metadata. Data-class equality
 * compares all seven constructor properties, so changing any var alters equals and hashCode.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.discovery.content.DiscoveryContentMeta
import com.galrotro.api.model.response.BannerData

data class DiscoveryBuzzfeedContentBanner(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    var data: BannerData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta()
) : DiscoveryBuzzfeedContent()
