/*
 * Names each kind of discovery feed content with its wire string, which Gson maps through
 * @SerializedName and getSerializedName returns.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum

enum class DiscoveryBuzzfeedDataType(private val serializedName: String) : BuzzfeedDataTypeEnum {
    @SerializedName("list") LIST("list"),
    @SerializedName("list_pointer") LIST_POINTER("list_pointer"),
    @SerializedName("event") EVENT("event"),
    @SerializedName("performer") PERFORMER("performer"),
    @SerializedName("venue") VENUE("venue"),
    @SerializedName("prompt") PROMPT("prompt"),
    @SerializedName("trending_item") TRENDING_ITEM("trending_item"),
    @SerializedName("banner") BANNER("banner");

    override fun getSerializedName(): String {
        return serializedName
    }
}
