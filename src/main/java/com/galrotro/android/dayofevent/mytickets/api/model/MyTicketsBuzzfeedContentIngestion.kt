/*
 * Models one ingestion item in a content feed, deserialized by Gson: the outer class carries the
 * shared feed fields, and `Data` holds display info, an ingestion id, a status and a list of
 * actions. `@SerializedName` maps snake_case JSON keys and lowercase enum strings onto these
 * Kotlin names. Each enum also keeps its wire string in `serializedName` for code that works with
 * the raw value.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

data class MyTicketsBuzzfeedContentIngestion(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MetaDefault?,
    var data: Data,
) : MyTicketsBuzzfeedContent() {
    data class Data(
        @SerializedName("display_info")
        val displayInfo: DisplayInfo,
        @SerializedName("ingestion_id")
        val ingestionId: String?,
        val status: Status?,
        val actions: List<Action>?,
    ) {
        data class DisplayInfo(
            @SerializedName("file_name")
            val fileName: String?,
            val title: TitleMetadata?,
        )

        data class Action(
            val meta: Meta?,
            val type: Type?,
        ) {
            data class Meta(
                val url: String?,
            )

            public enum class Type(val serializedName: String) {
                /**
                 * Only "dismiss" maps to a constant, so Gson gives null for any other type string.
                 */
                @SerializedName("dismiss")
                DISMISS("dismiss"),
            }
        }

        /**
         * Unknown or missing status strings leave `status` null instead of failing the parse.
         */
        enum class Status(val serializedName: String) {
            @SerializedName("pending")
            PENDING("pending"),

            @SerializedName("processing")
            PROCESSING("processing"),

            @SerializedName("success")
            SUCCESS("success"),

            @SerializedName("failed")
            FAILED("failed"),
        }
    }
}
