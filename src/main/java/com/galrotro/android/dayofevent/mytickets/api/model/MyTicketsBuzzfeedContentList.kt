/*
 * Models a list item in the feed whose `styleType` decides both its layout and whether it pages
 * automatically. `Meta` adds the head and next URLs to the shared metadata.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList

data class MyTicketsBuzzfeedContentList(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override val data: MyTicketsBuzzfeedList,
    override val meta: Meta?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
) : MyTicketsBuzzfeedContent(), BuzzfeedContentList {

    override fun shouldAutoPaginate(): Boolean {
        // Only vertical lists auto-paginate; other styles return false.
        return isVerticalList()
    }

    /**
     * An exact, case-sensitive match, so a null or differently cased `styleType` counts as not
     * vertical.
     */
    override fun isVerticalList(): Boolean = styleType == "list_vertical"

    data class Meta(
        override val cache: Boolean = false,
        override val experiments: List<Experiment>? = emptyList(),
        @SerializedName("head_url")
        var headUrl: String? = null,
        @SerializedName("next_url")
        var nextUrl: String? = null,
    ) : MyTicketsBuzzfeedContent.Meta()
}
