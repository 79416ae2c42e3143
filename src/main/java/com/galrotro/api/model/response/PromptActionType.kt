/*
 * What a prompt's action does, read from "link" or "dismiss".
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

enum class PromptActionType {
    @SerializedName("link") LINK,
    @SerializedName("dismiss") DISMISS
}
