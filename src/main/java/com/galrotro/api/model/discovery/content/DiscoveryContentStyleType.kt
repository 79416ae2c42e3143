/*
 * Lists the style types of discovery content. Gson reads and writes a constant by its
 * @SerializedName, while code holding only the JSON text matches it against the serializedName
 * property, which is readable without reflection; so each entry carries the same string twice,
 * e.g. PROMPT_ROW with "prompt_row" in both places.
 */
package com.galrotro.api.model.discovery.content

import com.google.gson.annotations.SerializedName

/**
 * serializedName must equal the JSON string; DiscoveryContent.styleType finds the constant by it.
 */
enum class DiscoveryContentStyleType(val serializedName: String) {
    /**
     * Changing only one copy of a string splits the two paths: Gson would still read the old text,
     * while a lookup by serializedName would look for the new one.
     */
    @SerializedName("event_featured") EVENT_FEATURED("event_featured"),
    @SerializedName("event_normal") EVENT_NORMAL("event_normal"),
    @SerializedName("list_horizontal") LIST_HORIZONTAL("list_horizontal"),
    @SerializedName("list_horizontal_bar") LIST_HORIZONTAL_BAR("list_horizontal_bar"),
    @SerializedName("list_horizontal_featured") LIST_HORIZONTAL_FEATURED("list_horizontal_featured"),
    @SerializedName("list_horizontal_tall") LIST_HORIZONTAL_TALL("list_horizontal_tall"),
    @SerializedName("list_pointer_normal") LIST_POINTER_NORMAL("list_pointer_normal"),
    @SerializedName("list_trending_items") LIST_TRENDING_ITEMS("list_trending_items"),
    @SerializedName("list_vertical") LIST_VERTICAL("list_vertical"),
    @SerializedName("normal") NORMAL("normal"),
    @SerializedName("performer_normal") PERFORMER_NORMAL("performer_normal"),
    @SerializedName("prompt_inline") PROMPT_INLINE("prompt_inline"),
    @SerializedName("prompt_invisible") PROMPT_INVISIBLE("prompt_invisible"),
    @SerializedName("prompt_large_card") PROMPT_LARGE_CARD("prompt_large_card"),
    @SerializedName("prompt_medium_card") PROMPT_MEDIUM_CARD("prompt_medium_card"),
    @SerializedName("prompt_modal") PROMPT_MODAL("prompt_modal"),
    @SerializedName("prompt_price_drop") PROMPT_PRICE_DROP("prompt_price_drop"),
    @SerializedName("prompt_row") PROMPT_ROW("prompt_row"),
    @SerializedName("venue_normal") VENUE_NORMAL("venue_normal")
}
