/*
 * Two second-factor channels, which Gson reads from the JSON strings "sms" and "email".
 */
package com.galrotro.api.model.error.auth

import com.google.gson.annotations.SerializedName

enum class TwoFAMode {
    @SerializedName("sms") SMS,
    @SerializedName("email") EMAIL
}
