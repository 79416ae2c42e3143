/*
 * Models each destination of the day-of-event flow as a sealed hierarchy, so a `when` over a
 * screen can be exhaustive and each branch reads its arguments from the screen's fields. Objects
 * stand for screens without arguments, and data classes carry payloads such as tickets, groups,
 * listings or URIs. The Transfer, TransferAccept and TicketSale groups also hold a fragment tag
 * and a request code in their base class. Each subclass in those groups picks its code from its
 * group's companion constants. Sell merges two sources, a ticket group or a listing, into one
 * shared set of fields.
 */
package com.galrotro.android.dayofevent.ui

import android.net.Uri
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator.Tag
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import java.util.ArrayList

sealed class DayOfEventScreen {

    object RootDiscovery : DayOfEventScreen()

    sealed class MyTickets : DayOfEventScreen() {
        object Auth : MyTickets()
        object AddTickets : MyTickets()
        object Transactions : MyTickets()

        data class PaidTransferAccept(val content: MyTicketsBuzzfeedContentTransferIncoming) :
            MyTickets()
    }

    /**
     * Sign-in request with every option defaulted: a bare Auth() has no tag, request code 0, no
     * message or email, and both flags false. It is a different type from the argument-free
     * MyTickets.Auth.
     */
    data class Auth(
        val fragmentTag: Tag? = null,
        val requestCode: Int = 0,
        val message: String? = null,
        val loginOnly: Boolean = false,
        val deferConnect: Boolean = false,
        val emailAddress: String? = null,
    ) : DayOfEventScreen()

    sealed class EventTickets : DayOfEventScreen() {

        sealed class Ticket : EventTickets() {
            data class Screenshot(
                val ticket: EventTicket,
                val ticketGroup: EventTicketGroup
            ) : Ticket()
            data class Pdf(val uri: Uri) : Ticket()
        }

        sealed class HelpfulLinks : EventTickets() {
            data class Support(
                val meta: EventTicketsResponse.Action.Meta?
            ) : HelpfulLinks()

            data class Directions(
                val action: EventTicketsResponse.Action
            ) : HelpfulLinks()
        }

        data class AdditionalNotes(
            val eventId: String?,
            val ticketGroup: EventTicketGroup
        ) : EventTickets()

        /**
         * Holds the banner and its items together, so a screen built from a generic-list widget
         * needs no further lookup.
         */
        data class GenericList(
            val bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            val list: List<WidgetsResponse.Widget.GenericList.Item>
        ) : EventTickets()

        data class Carousel(
            val data: Data
        ) : EventTickets() {
            /**
             * The event and group ids are required, while ticketId may be null.
             */
            data class Data(
                val eventId: String,
                val ticketGroupId: String,
                val ticketId: String?
            )
        }
    }

    /**
     * Callers supply only the tag, because each subclass passes its fixed request code up from the
     * companion below.
     */
    sealed class Transfer(
        val fragmentTag: Tag,
        val requestCode: Int,
    ) : DayOfEventScreen() {

        data class EmailContactQuery(val tag: Tag) : Transfer(tag, REQUEST_PICK_CONTACT)
        /**
         * Resolves to Transfer's own REQUEST_SELECT_PAYOUT_METHOD, which is 3, not TicketSale's
         * constant of the same name, which is 1.
         */
        data class EditPayoutMethod(val tag: Tag) : Transfer(tag, REQUEST_SELECT_PAYOUT_METHOD)

        companion object {
            @JvmField
            var REQUEST_PICK_CONTACT = 2

            @JvmField
            var REQUEST_A_CONTACT = 1

            const val REQUEST_READ_CONTACTS_PERMISSION = 0

            @JvmField
            var REQUEST_SELECT_PAYOUT_METHOD = 3
        }
    }

    sealed class TransferAccept(
        val fragmentTag: Tag,
        val requestCode: Int,
    ) : DayOfEventScreen() {

        data class VerifyCard(
            val tag: Tag,
            val cardType: PaymentMethodCardType,
            val lastFour: String?,
            val message: String?
        ) : TransferAccept(tag, REQUEST_VERIFICATION_CODE)

        data class PaymentMethodsAdd(
            val tag: Tag,
            val apiErrors: ArrayList<ApiError>
        ) : TransferAccept(tag, REQUEST_PAYMENT_ADD)

        /**
         * Codes 1465 and 1464 stay apart from the small codes of Transfer and TicketSale. Those
         * two groups share the values 1 and 2, so a bare code does not tell which group it came
         * from.
         */
        companion object {
            @JvmField
            var REQUEST_PAYMENT_ADD = 1465

            @JvmField
            var REQUEST_VERIFICATION_CODE = 1464
        }
    }

    sealed class TicketSale(val fragmentTag: Tag, val requestCode: Int) : DayOfEventScreen() {

        /**
         * Takes request code 1 from TicketSale's companion.
         */
        data class SelectPayoutMethod(
            val tag: Tag,
            val verifiedPhoneStateRequired: Boolean,
            val payoutMethodStatus: ListingPayoutMethodStatus?
        ) : TicketSale(tag, REQUEST_SELECT_PAYOUT_METHOD)

        data class SelectPaymentMethod(
            val tag: Tag,
        ) : TicketSale(tag, REQUEST_SELECT_PAYMENT_METHOD)

        companion object {
            @JvmField
            var REQUEST_SELECT_PAYMENT_METHOD = 2

            @JvmField
            var REQUEST_SELECT_PAYOUT_METHOD = 1
        }
    }

    /**
     * Shared view over both sell sources; exactly one of ticketGroup and listing is set, depending
     * on the subclass.
     */
    sealed class Sell(
        open val parent: EventTicketsResponse?,
        open val ticketGroupId: String?,
        open val ticketGroup: EventTicketGroup?,
        open val tickets: List<EventTicket>?,
        open val meta: List<TicketMeta>?,
        open val listing: EventTicketListings.Listing?
    ) : DayOfEventScreen() {

        /**
         * Built from a ticket group: ticketGroupId and meta are copied out of ticketGroup, and
         * listing is always null. The generated equals and copy use only these three constructor
         * properties.
         */
        data class Ticket(
            override val parent: EventTicketsResponse,
            override val ticketGroup: EventTicketGroup,
            override val tickets: List<EventTicket>
        ) : Sell(
            parent = parent,
            ticketGroupId = ticketGroup.id,
            ticketGroup = ticketGroup,
            tickets = tickets,
            meta = ticketGroup.ticketMeta,
            listing = null
        )

        /**
         * Built from a listing: ticketGroup and tickets are always null, and meta comes from
         * listing.ticketMeta. ticketGroupId is passed on as given and may be null.
         */
        data class Listing(
            override val parent: EventTicketsResponse,
            override val ticketGroupId: String?,
            override val listing: EventTicketListings.Listing,
        ) : Sell(
            parent = parent,
            ticketGroupId = ticketGroupId,
            ticketGroup = null,
            tickets = null,
            meta = listing.ticketMeta,
            listing = listing
        )
    }

    /**
     * Unlike Sell.Ticket, the ticket list here may be null.
     */
    data class Send(
        val parent: EventTicketsResponse,
        val ticketGroup: EventTicketGroup,
        val tickets: List<EventTicket>?,
    ) : DayOfEventScreen()

    /**
     * onActivityNotResolved takes part in the generated equals, and function values compare by
     * reference, so two choosers holding different lambda instances are unequal.
     */
    data class OpenDocumentChooser protected constructor(
        val requestCode: Int,
        val onActivityNotResolved: (() -> Unit)? = null
    ) : DayOfEventScreen()

    /**
     * Both the name and the URI may be null.
     */
    data class UploadPdfService protected constructor(
        val fileName: String?,
        val data: Uri?
    ) : DayOfEventScreen()

    object BarcodeIngestion : DayOfEventScreen()
}
