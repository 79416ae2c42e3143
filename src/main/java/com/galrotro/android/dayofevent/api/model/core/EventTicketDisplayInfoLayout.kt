package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.annotations.SerializedName

/**
 * How an event's header is drawn. The names match toSerializedName and EventTicketLayoutStyles.
 */
enum class EventTicketDisplayInfoLayout {
    @SerializedName("layered_image")
    LAYERED_IMAGE,

    @SerializedName("no_image")
    NO_IMAGE,

    @SerializedName("performer_image")
    PERFORMER_IMAGE,

    @SerializedName("two_logo")
    TWO_LOGO,

    @SerializedName("unknown")
    UNKNOWN,
}
