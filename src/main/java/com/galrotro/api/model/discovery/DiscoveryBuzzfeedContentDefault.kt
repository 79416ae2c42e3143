/*
 * Discovery feed variant holding only the shared base fields, with data-class equality comparing
 * all five of them.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent

data class DiscoveryBuzzfeedContentDefault(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?
) : DiscoveryBuzzfeedContent()
