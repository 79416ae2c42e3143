/*
 * Models a group of event tickets that Gson reads from JSON and that smuggler's AutoParcelable
 * writes to and reads from an Android Parcel. Each JSON key is mapped to a property through
 * SerializedName. Display mode, pass type and banner icon are held in private nullable fields and
 * exposed through getters with fixed fallbacks, so callers never see null for them. Nested types
 * describe the group's actions, banner and PDF link.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.api.model.tickets.Marketplace

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketGroup(
    val id: String,
    @SerializedName("event_id") val eventId: String? = null,
    val quantity: String? = null,
    val actions: List<Action>? = null,
    @SerializedName("additional_notes") val additionalNotes: List<GenericContent.Item>? = null,
    @SerializedName("display_mode") private val _displayMode: DisplayMode? = null,
    val tickets: List<EventTicket> = emptyList(),
    @SerializedName("ticket_meta") val ticketMeta: List<TicketMeta> = emptyList(),
    @SerializedName("pass_type") private val _type: Type? = null,
    val banner: Banner? = null,
    val pdf: Pdf? = null,
    @SerializedName("user_marketplaces") val marketplaces: List<Marketplace>? = null,
    @SerializedName("grouping_key") val groupingKey: String? = null,
) : AutoParcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android's Parcelable
         * machinery looks for it; smuggler builds it from the class.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<EventTicketGroup> = io.mironov.smuggler.AutoParcelable.Companion.creator(EventTicketGroup::class.java)
    }


    /**
     * When display_mode is missing or null, the getter returns PLACEHOLDER.
     */
    val displayMode: DisplayMode
        get() = _displayMode ?: DisplayMode.PLACEHOLDER

    val type: Type
        get() = _type ?: Type.DEFAULT

    /**
     * Gson fills type from the "type" key or from "action" as an alternate name; type has no
     * fallback and may stay null.
     */
    data class Action(
        @SerializedName(value = "type", alternate = ["action"]) val type: Type?,
        val text: String? = null,
    ) : AutoParcelable {

        enum class Type {
            @SerializedName("send") SEND,
            @SerializedName("sell") SELL
        }
    }

    /**
     * serializedName repeats each JSON name as a plain value, so BARCODE_SQUARE.serializedName is
     * "barcode_square" and can be read without reflection.
     */
    enum class DisplayMode(val serializedName: String) {
        @SerializedName("barcode_square") BARCODE_SQUARE("barcode_square"),
        @SerializedName("barcode_rectangle") BARCODE_RECTANGLE("barcode_rectangle"),
        @SerializedName("pdf") PDF("pdf"),
        @SerializedName("placeholder") PLACEHOLDER("placeholder"),
        @SerializedName("screenshot") SCREENSHOT("screenshot"),
    }

    data class Banner(
        val text: String? = null,
        @SerializedName("icon") private val _icon: IconType? = null,
        @SerializedName("background_color") val backgroundColor: String? = null,
    ) : AutoParcelable {
        /**
         * NONE has no SerializedName, so it is the fallback when icon is missing.
         */
        val icon: IconType
            get() = _icon ?: IconType.NONE

        enum class IconType {
            @SerializedName("warning") WARNING,
            @SerializedName("info") INFO,
            NONE,
        }
    }

    enum class Type {
        @SerializedName("default") DEFAULT,
        @SerializedName("parking") PARKING,
        @SerializedName("club") CLUB,
    }

    @SuppressLint("ParcelCreator")
    data class Pdf(
        val url: String? = null,
    ) : AutoParcelable
}
