/*
 * Holds one action's text, url, icon and type as read from JSON.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName

/**
 * Represents an action that can be performed.
 */
data class Action(
    val text: String?,
    val url: String?,
    val type: Type?,
    val icon: String?
) {
    enum class Type {
        /**
         * Gson maps the JSON values on_affirmative and on_dismiss to these constants; any other
         * value gives a null type.
         */
        @SerializedName("on_affirmative")
        AFFIRMATIVE,
        @SerializedName("on_dismiss")
        DISMISS
    }
}
