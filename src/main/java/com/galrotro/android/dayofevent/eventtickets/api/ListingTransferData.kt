/*
 * Models a listing's transfer data as an interface with nested parcelable action types, which Gson
 * fills from JSON. Each Action can hold a Meta that carries child actions and ticket entries, so
 * actions can nest into a tree. makeCopy takes a replacement action list and returns a
 * ListingTransferData.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.CurrencyValue
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import io.mironov.smuggler.AutoParcelable

interface ListingTransferData {

    val ticketGroupId: String?

    val id: String

    val total: CurrencyValue?

    val header: String?

    val description: String?

    val ticketMeta: List<TicketMeta>?

    val actions: List<Action>?

    fun makeCopy(updatedActions: List<Action>): ListingTransferData

    @SuppressLint("ParcelCreator")
    data class Action(
        val type: Type? = null,
        val text: String? = null,
        val meta: Meta? = null
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = AutoParcelable.Companion.creator(Action::class.java)
        }

        /**
         * Gson maps each lowercase JSON string to its constant, for example "delist" to DELIST,
         * and leaves an unknown string as a null type.
         */
        enum class Type {
            @SerializedName("delist")
            DELIST,

            @SerializedName("cancel")
            CANCEL,

            @SerializedName("edit")
            EDIT,

            @SerializedName("options")
            OPTIONS,

            @SerializedName("list")
            LIST
        }

        /**
         * Raw JSON values sit in the underscore fields and are exposed through the non-null
         * getters below.
         */
        @SuppressLint("ParcelCreator")
        data class Meta(
            @SerializedName("button_type")
            val _buttonType: ButtonType? = null,

            @SerializedName("path")
            val _path: String? = null,

            val actions: List<Action>? = null,

            val tickets: List<ListingTicket>? = null
        ) : AutoParcelable {

            enum class ButtonType {
                @SerializedName("light")
                LIGHT,

                @SerializedName("primary")
                PRIMARY,
            }

            data class ListingTicket(
                val value: String? = null,
                val label: String? = null,
            ) : AutoParcelable

            /**
             * A missing or unknown button_type arrives as null and falls back to LIGHT.
             */
            public val buttonType: ButtonType
                get() = _buttonType ?: ButtonType.LIGHT

            /**
             * A missing path becomes an empty string, so callers never handle null.
             */
            public val path: String
                get() = _path ?: ""
        }
    }
}
