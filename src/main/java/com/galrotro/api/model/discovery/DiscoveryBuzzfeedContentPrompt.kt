/*
 * Models one discovery feed entry whose payload is prompt data, next to the shared fields it
 * overrides from DiscoveryBuzzfeedContent; meta gets a new DiscoveryContentMeta when the
 * constructor omits it.
 */
package com.galrotro.api.model.discovery

import android.annotation.SuppressLint
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.discovery.content.DiscoveryContentMeta
import com.galrotro.api.model.response.PromptData

/**
 * Silences Android lint's warning about a missing Parcelable CREATOR field.
 */
@SuppressLint("ParcelCreator")
data class DiscoveryBuzzfeedContentPrompt(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    var data: PromptData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta()
) : DiscoveryBuzzfeedContent()
