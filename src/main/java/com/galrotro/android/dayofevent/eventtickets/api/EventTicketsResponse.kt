/*
 * Models the event-tickets response that Gson fills from JSON, mapping snake_case keys through
 * SerializedName and matching unannotated fields (meta, schedule, listings, venue) by their own
 * names. Raw nullable fields for id, event id, actions and order statuses sit behind getters that
 * turn a missing value into an empty string or empty list. The nested Meta, Action and
 * contact-support types are AutoParcelable, so they can also travel in Android parcels; the
 * creator classes in this package read them back field by field in declared order.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import io.mironov.smuggler.AutoParcelable

/**
 * Implements EventTicketContent, so eventId, displayInfo, schedule and venue are overrides;
 * schedule is the only constructor parameter without a default and must be passed when building
 * this class directly.
 */
@SuppressLint("ParcelCreator")
data class EventTicketsResponse(
    @SerializedName("id")
    private val _id: String? = null,
    @SerializedName("event_id")
    private val _eventId: String? = null,
    val meta: Meta? = null,
    @SerializedName("actions")
    private val _actions: List<Action>? = null,
    @SerializedName("display_info")
    override val displayInfo: EventTicketDisplayInfo? = null,
    override val schedule: Schedule,
    @SerializedName("ticket_groups")
    val ticketGroups: EventTicketGroups? = null,
    @SerializedName("passes")
    val passes: EventTicketGroups? = null,
    @SerializedName("order_statuses")
    private val _orderStatuses: List<OrderStatus>? = null,
    @SerializedName("outgoing_transfers")
    val outgoingTransfers: EventTicketsOutgoingTransfers? = null,
    val listings: EventTicketListings? = null,
    override val venue: Venue? = null
) : EventTicketContent {

    /**
     * Returns an empty string when the JSON has no id or a null id; eventId below applies the same
     * fallback.
     */
    val id: String
        get() = _id ?: ""

    override val eventId: String
        get() = _eventId ?: ""

    /**
     * Both list getters return an empty list instead of null, so callers can iterate without
     * checks; a missing key and an empty array look the same here.
     */
    val actions: List<Action>
        get() = _actions ?: emptyList()

    val orderStatuses: List<OrderStatus>
        get() = _orderStatuses ?: emptyList()

    /**
     * refreshCount and refreshDelay are nullable Longs, so an absent key stays distinct from zero,
     * while status and cache are primitives.
     */
    data class Meta(
        val status: Int,
        val cache: Boolean,
        @SerializedName("refresh_count")
        val refreshCount: Long? = null,
        @SerializedName("refresh_delay")
        val refreshDelay: Long? = null
    ) : AutoParcelable

    /**
     * Inside Action, the names Type and Meta resolve to the nested Action.Type and Action.Meta,
     * not the outer response Meta, so meta here carries location, message, support options and
     * url.
     */
    data class Action(
        @SerializedName("type")
        val type: Type? = null,
        @SerializedName("text")
        private val _text: String? = null,
        val meta: Meta? = null
    ) : AutoParcelable {

        val text: String
            get() = _text ?: ""

        data class Meta(
            val location: Venue? = null,
            @SerializedName("message")
            val message: String? = null,
            @SerializedName("data")
            val data: List<ContactSupportOption>? = null,
            val url: String? = null,
            @SerializedName("multi_enabled")
            val multiplePassAdding: Boolean = false
        ) : AutoParcelable {

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<Meta> = io.mironov.smuggler.AutoParcelable.Companion.creator(Meta::class.java)
            }


            /**
             * The raw _actions field is public here, but actions below gives a null-free view of
             * it.
             */
            data class ContactSupportOption(
                val title: TitleMetadata? = null,
                @SerializedName("actions")
                val _actions: List<Action>? = null
            ) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<ContactSupportOption> = io.mironov.smuggler.AutoParcelable.Companion.creator(ContactSupportOption::class.java)
                }


                val actions: List<Action>
                    get() = _actions ?: emptyList()

                /**
                 * This Action shadows the outer Action inside ContactSupportOption; its Type and
                 * Meta are the call/email/chat enum and the email/phone/chat-tag Meta declared
                 * within it, and its text has no empty-string fallback.
                 */
                data class Action(
                    val type: Type? = null,
                    val text: String? = null,
                    val meta: Meta? = null
                ) : AutoParcelable {

                    companion object {
                        @JvmField
                        val CREATOR: android.os.Parcelable.Creator<Action> = io.mironov.smuggler.AutoParcelable.Companion.creator(Action::class.java)
                    }


                    data class Meta(
                        @SerializedName("email")
                        val email: String? = null,
                        @SerializedName("email_subject")
                        val emailSubject: String? = null,
                        @SerializedName("email_body")
                        val emailBody: String? = null,
                        @SerializedName("phone_number")
                        val phoneNumber: String? = null,
                        @SerializedName("zendesk_notes")
                        val zendeskNotes: String? = null,
                        @SerializedName("chat_tags")
                        val zendeskChatTags: ArrayList<String>? = null,
                    ) : AutoParcelable {

                        companion object {
                            @JvmField
                            val CREATOR: android.os.Parcelable.Creator<Meta> = io.mironov.smuggler.AutoParcelable.Companion.creator(Meta::class.java)
                        }
                    }

                    // Gson picks a constant by its SerializedName value, but the parcel creators
                    // restore it as values()[index], so reordering constants changes what parceled
                    // values come back as.
                    enum class Type {
                        @SerializedName("call")
                        CALL,

                        @SerializedName("email")
                        EMAIL,

                        @SerializedName("chat")
                        CHAT
                    }
                }
            }
        }

        enum class Type {
            @SerializedName("calendar")
            CALENDAR,

            @SerializedName("directions")
            DIRECTIONS,

            @SerializedName("support")
            SUPPORT,

            @SerializedName("view_pdf")
            VIEW_PDF,

            @SerializedName("google_pay")
            GOOGLE_PAY_PASSES
        }
    }
}
