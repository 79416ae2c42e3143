/*
 * Models a discovery feed item that holds a list along with its paging metadata. The style type
 * decides both vertical layout and auto-pagination, and assignTypes copies the list's URL into the
 * metadata.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.api.model.response.meta.MetaExperiment

data class DiscoveryBuzzfeedContentList(
        override val id: String,
        override val type: String?,
        override var dataType: String,
        override var styleType: String?,
        override val data: DiscoveryBuzzfeedList,
        val meta: Meta,
        override var localMetadata: BuzzfeedContent.LocalMetadata?
) : DiscoveryBuzzfeedContent(), BuzzfeedContentList {

    /**
     * Auto-pagination follows the vertical style, so a list with any other style never pages on
     * its own.
     */
    override fun shouldAutoPaginate(): Boolean {
        return isVerticalList()
    }

    override fun isVerticalList(): Boolean {
        // An exact, case-sensitive match, so a null or differently spelled styleType gives false.
        return styleType == "list_vertical"
    }

    override fun assignTypes() {
        // The parent's type assignment runs first, and then meta.url is overwritten with the
        // list's URL, replacing any URL read into meta.
        super.assignTypes()
        meta.url = data.url
    }

    /**
     * Paging state for the list, where url is replaced by assignTypes.
     */
    data class Meta(
            var url: String? = null,
            @SerializedName("per_page") var perPage: Int = 0,
            var total: Int = 0,
            var page: Int = 0,
            var experiments: List<MetaExperiment> = emptyList()
    )

}
