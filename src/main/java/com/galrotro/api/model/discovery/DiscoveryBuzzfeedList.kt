/*
 * Holds one discovery list read from JSON. Gson maps snake_case keys such as display_info,
 * group_url and allowed_options onto these fields, and the list's items are exposed through the
 * content property required by BuzzfeedList.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedList

data class DiscoveryBuzzfeedList(
    var id: String? = null,
    var tag: String? = null,
    @SerializedName("display_info")
    var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
    var contentId: Long? = null,
    @SerializedName("is_group")
    var isGroup: Boolean = false,
    var url: String? = null,
    @SerializedName("group_url")
    var groupUrl: String? = null,
    @SerializedName("version_id")
    var versionId: Long? = null,
    @SerializedName("allowed_options")
    var allowedOptions: List<DiscoveryListOption>? = ArrayList(),
    override val content: List<DiscoveryBuzzfeedContent>
) : BuzzfeedList()
