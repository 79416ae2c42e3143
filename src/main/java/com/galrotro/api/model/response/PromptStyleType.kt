/*
 * Names the seven prompt layouts, maps each enum value to its snake_case JSON string for Gson, and
 * offers the same strings as compile-time constants.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

enum class PromptStyleType {
    @SerializedName("prompt_modal")
    MODAL,

    @SerializedName("prompt_large_card")
    LARGE_CARD,

    @SerializedName("prompt_medium_card")
    MEDIUM_CARD,

    @SerializedName("prompt_row")
    ROW,

    @SerializedName("prompt_inline")
    INLINE,

    @SerializedName("prompt_invisible")
    INVISIBLE,

    @SerializedName("prompt_price_drop")
    PRICE_DROP;

    /**
     * These constants repeat the annotation strings by hand, so a renamed wire value must change
     * in both places.
     */
    companion object {
        const val PROMPT_MODAL = "prompt_modal"
        const val PROMPT_LARGE_CARD = "prompt_large_card"
        const val PROMPT_MEDIUM_CARD = "prompt_medium_card"
        const val PROMPT_ROW = "prompt_row"
        const val PROMPT_INLINE = "prompt_inline"
        const val PROMPT_INVISIBLE = "prompt_invisible"
        const val PROMPT_PRICE_DROP = "prompt_price_drop"
    }
}
