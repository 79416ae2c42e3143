/*
 * Models an incoming ticket transfer as a MyTicketsBuzzfeedContent item whose payload is the
 * nested Data tree, which Gson fills from the JSON keys named in @SerializedName. Each nested data
 * class implements AutoParcelable and publishes a static CREATOR, so the whole tree can go through
 * a Parcel. Reading Data walks down through the creators of DisplayInfo, Event, Action and Payment
 * in field order. paymentDrawable and paymentInfo are not filled from JSON and start null, but
 * they are read back from a parcel with the rest.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.CurrencyValue
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import io.mironov.smuggler.AutoParcelable

/**
 * Buzzfeed content for an incoming ticket transfer, parceled through [AutoParcelable].
 */
@SuppressLint("ParcelCreator")
data class MyTicketsBuzzfeedContentTransferIncoming(
    override val id: String,
    override val type: String?,
    override var dataType: String,
    override var styleType: String?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: Data,
    // Skipped by JSON (de)serialization, still written to the parcel.
    @Transient
    var paymentDrawable: Int? = null,
    @Transient
    var paymentInfo: String? = null,
) : MyTicketsBuzzfeedContent(), AutoParcelable {

    /**
     * It is declared in the body, so it takes no part in equals, hashCode, copy or toString. The
     * top-level parcel creator never sets it, so an instance rebuilt from a parcel has null here.
     */
    override var localMetadata: BuzzfeedContent.LocalMetadata? = null

    /**
     * displayInfo, event and transferId are non-null. The Data creator reads the first two with no
     * presence flag and throws on a null transferId string.
     */
    @SuppressLint("ParcelCreator")
    data class Data(
        @SerializedName("display_info")
        val displayInfo: DisplayInfo,
        val event: Event,
        @SerializedName("transfer_id")
        val transferId: String,
        val actions: List<Action>?,
        @SerializedName("ticket_group_id")
        val ticketGroupId: String?,
        val type: String?,
        val sender: String?,
        val payment: Payment?,
        val signature: String?,
    ) : AutoParcelable {

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<Data> = io.mironov.smuggler.AutoParcelable.Companion.creator(Data::class.java)
        }


        @SuppressLint("ParcelCreator")
        data class DisplayInfo(
            val title: TitleMetadata?,
            val images: Images?,
        ) : AutoParcelable {

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<DisplayInfo> = io.mironov.smuggler.AutoParcelable.Companion.creator(DisplayInfo::class.java)
            }


            @SuppressLint("ParcelCreator")
            data class Images(
                @SerializedName("sender_image")
                val senderImage: String?,
                @SerializedName("event_image")
                val eventImage: String?,
            ) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<Images> = io.mironov.smuggler.AutoParcelable.Companion.creator(Images::class.java)
                }
            }
        }

        /**
         * Inside Event the bare name DisplayInfo resolves to Event.DisplayInfo, not
         * Data.DisplayInfo, so displayInfo here carries titles and ticketMeta rather than images.
         */
        @SuppressLint("ParcelCreator")
        data class Event(
            @SerializedName("event_id")
            val eventId: String?,
            @SerializedName("display_info")
            val displayInfo: DisplayInfo?,
            val schedule: Schedule?,
        ) : AutoParcelable {

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<Event> = io.mironov.smuggler.AutoParcelable.Companion.creator(Event::class.java)
            }

            /**
             * ticketMeta keeps null and empty apart in a parcel: null is a single 0, while an
             * empty list is 1 followed by a size of 0.
             */
            @SuppressLint("ParcelCreator")
            data class DisplayInfo(
                val title: TitleMetadata?,
                @SerializedName("short_title")
                val shortTitle: TitleMetadata?,
                @SerializedName("ticket_meta")
                val ticketMeta: List<MetaItem>?,
            ) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<DisplayInfo> = io.mironov.smuggler.AutoParcelable.Companion.creator(DisplayInfo::class.java)
                }
            }
        }

        /**
         * quantity stays the raw String from JSON; this class does no arithmetic between it and
         * the two amounts.
         */
        @SuppressLint("ParcelCreator")
        data class Payment(
            @SerializedName("price_per_ticket")
            val pricePerTicket: CurrencyValue?,
            val total: CurrencyValue?,
            val quantity: String?,
        ) : AutoParcelable {

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<Payment> = io.mironov.smuggler.AutoParcelable.Companion.creator(Payment::class.java)
            }
        }

        @SuppressLint("ParcelCreator")
        data class Action(
            val type: Type?,
            val text: String?,
            val meta: Meta?,
        ) : AutoParcelable {

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<Action> = io.mironov.smuggler.AutoParcelable.Companion.creator(Action::class.java)
            }


            @SuppressLint("ParcelCreator")
            data class Meta(val url: String?) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<Meta> = io.mironov.smuggler.AutoParcelable.Companion.creator(Meta::class.java)
                }
            }

            /**
             * A parcel stores the constant's index in values(), so reordering or inserting
             * constants changes what an already written parcel reads back. JSON matches the
             * lowercase names below instead, and Gson leaves type null for any other string.
             */
            enum class Type {
                @SerializedName("accept")
                ACCEPT,

                @SerializedName("decline")
                DECLINE,

                @SerializedName("verify_email")
                VERIFY_EMAIL,

                @SerializedName("verify_phone")
                VERIFY_PHONE
            }
        }
    }
}
