/*
 * Builds the Gson configuration the app uses to turn API JSON into model objects and back. A
 * getter assembles a new GsonBuilder on every read. It sets a fixed date format, adds hand-written
 * adapters for a few value types, and adds many factories that pick a concrete subclass from an
 * enum tag in the JSON. Two Gson instances are built from that getter when the object is first
 * used: a compact one for callers and a private pretty-printing one. Because each read of the
 * getter gives a fresh builder, a caller can add to its own copy without changing the shared
 * instances.
 */
package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galrotro.android.buzzfeed.api.BuzzfeedDataTypeAdapter
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutTypeAdapter
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedDataType
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.api.gson.AccessTokenTypeAdapter
import com.galrotro.api.gson.ApiEnumTypeAdapter
import com.galrotro.api.gson.BooleanTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactory
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.gson.ProtectedStringTypeAdapter
import com.galrotro.api.gson.TransferRecipientTypeAdapter
import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.autocomplete.AutocompleteTopResult
import com.galrotro.api.model.autocomplete.AutocompleteTopResultDefault
import com.galrotro.api.model.autocomplete.AutocompleteTopResultEvent
import com.galrotro.api.model.autocomplete.AutocompleteTopResultList
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformer
import com.galrotro.api.model.autocomplete.AutocompleteTopResultType
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenue
import com.galrotro.api.model.checkout.Fulfillment
import com.galrotro.api.model.checkout.FulfillmentDefault
import com.galrotro.api.model.checkout.FulfillmentElectronic
import com.galrotro.api.model.checkout.FulfillmentShipping
import com.galrotro.api.model.checkout.FulfillmentType
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContent
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentBanner
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentDefault
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentEvent
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentList
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentListPointer
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentPerformer
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentPrompt
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentTrendingItem
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedContentVenue
import com.galrotro.api.model.discovery.DiscoveryBuzzfeedDataType
import com.galrotro.api.model.discovery.ListResourceArguments
import com.galrotro.api.model.discovery.ListResourceArgumentsDeserializer
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.sales.BankPayoutMethodFunding
import com.galrotro.api.model.sales.EmailPayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodFundingDefault
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PhonePayoutMethodFunding
import com.galrotro.api.model.sales.SroAccountCreditPayoutMethodFunding
import com.galrotro.api.model.tickets.TicketGroupHistory
import com.galrotro.api.model.tickets.TicketGroupHistoryDefault
import com.galrotro.api.model.tickets.TicketGroupHistoryListing
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase
import com.galrotro.api.model.tickets.TicketGroupHistorySale
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer
import com.galrotro.api.model.tickets.TicketGroupHistoryType
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.api.model.transactions.TransactionListing
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionThirdParty
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.api.model.transactions.TransactionType
import com.galrotro.api.model.transactions.TransactionUserIngestion
import com.galrotro.api.model.transfers.TransferRecipient

/**
 * Each PolymorphicTypeAdapterFactory.of call names a base type and the enum that tags its
 * subtypes, and each registerSubtype pairs one enum constant with the class to build. The
 * three-argument form names the JSON key that holds the tag ("data_type", "type", "widget_type" or
 * "content_type"). The two-argument form leaves the key to the factory. Some families supply a
 * fallback class through registerDefaultSubtype. Action, TrackingItem, GenericList.Item and
 * SecondaryAction get none here, so a new tag value for them needs its own registerSubtype. For
 * example, a DiscoveryContent object whose data_type holds the BANNER tag is built as
 * DiscoveryContentBanner.
 */
object GalroTroGson {

    /**
     * Reads baseGsonBuilder while the object is still initialising, even though that property is
     * declared further down. This works only because the property has no backing field: its getter
     * runs code instead of reading a field. If it were turned into a stored val initialised after
     * this line, this call would see null.
     */
    val standardGson: Gson = baseGsonBuilder.create()

    /**
     * Takes its own builder from the getter, so setPrettyPrinting changes only this instance and
     * standardGson stays compact. Pretty printing puts nested objects and arrays on indented
     * separate lines.
     */
    private val prettyPrintStandard: Gson = baseGsonBuilder.setPrettyPrinting().create()

    /**
     * A computed property, so each read builds a new GsonBuilder with every registration below.
     * Changes one caller makes to its builder, such as extra adapters or pretty printing, never
     * reach another caller or the shared instances. The cost is rebuilding every factory on each
     * read, which is why the two shared Gson instances are created only once.
     */
    val baseGsonBuilder: GsonBuilder
        get() {
            // One adapter instance is shared by the primitive and boxed Boolean registrations, so
            // fields typed Boolean and Boolean? go through the same conversion.
            // Boolean::class.javaPrimitiveType is nullable in Kotlin's type system but is never
            // null for Boolean.
            val booleanTypeAdapter = BooleanTypeAdapter()
            // setDateFormat applies to java.util.Date fields: they are written as year-month-day,
            // a literal T, then 24-hour time to the second, with no zone or fraction. nullSafe()
            // on the access token adapter reads JSON null as null and writes null as JSON null
            // without calling the adapter. The other adapters here are not wrapped, so they get
            // null themselves. When two registerTypeAdapter calls cover the same type, Gson uses
            // the one registered last. Gson also applies these factories at every depth, so a
            // nested field whose type is a polymorphic base is resolved by that base's own
            // factory.
            return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(AccessToken::class.java, AccessTokenTypeAdapter().nullSafe())
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanTypeAdapter)
                .registerTypeAdapter(Boolean::class.javaObjectType, booleanTypeAdapter)
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanTypeAdapter)
                .registerTypeAdapter(ProtectedString::class.java, ProtectedStringTypeAdapter())
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(TicketGroupHistory::class.java, TicketGroupHistoryType::class.java)
                    .registerSubtype(TicketGroupHistoryPurchase::class.java, TicketGroupHistoryType.PURCHASE)
                    .registerSubtype(TicketGroupHistoryTransfer::class.java, TicketGroupHistoryType.TRANSFER)
                    .registerSubtype(TicketGroupHistoryTicketIngestion::class.java, TicketGroupHistoryType.USER_INGESTION)
                    .registerSubtype(TicketGroupHistoryListing::class.java, TicketGroupHistoryType.LISTING)
                    .registerSubtype(TicketGroupHistorySale::class.java, TicketGroupHistoryType.SALE)
                    .registerSubtype(TicketGroupHistoryThirdParty::class.java, TicketGroupHistoryType.THIRD_PARTY_FULFILLMENT)
                    .registerDefaultSubtype(TicketGroupHistoryDefault::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(Transaction::class.java, TransactionType::class.java)
                    .registerSubtype(TransactionPurchase::class.java, TransactionType.PURCHASE)
                    .registerSubtype(TransactionTransfer::class.java, TransactionType.TRANSFER)
                    .registerSubtype(TransactionSale::class.java, TransactionType.SALE)
                    .registerSubtype(TransactionListing::class.java, TransactionType.LISTING)
                    .registerSubtype(TransactionUserIngestion::class.java, TransactionType.USER_INGESTION)
                    .registerSubtype(TransactionThirdParty::class.java, TransactionType.THIRD_PARTY_FULFILLMENT)
                    .registerDefaultSubtype(TransactionDefault::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(Fulfillment::class.java, FulfillmentType::class.java)
                    .registerSubtype(FulfillmentElectronic::class.java, FulfillmentType.ELECTRONIC)
                    .registerSubtype(FulfillmentShipping::class.java, FulfillmentType.SHIP)
                    .registerDefaultSubtype(FulfillmentDefault::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(PayoutMethodFunding::class.java, PayoutMethodFundingType::class.java)
                    .registerSubtype(BankPayoutMethodFunding::class.java, PayoutMethodFundingType.BANK)
                    .registerSubtype(PhonePayoutMethodFunding::class.java, PayoutMethodFundingType.PHONE)
                    .registerSubtype(EmailPayoutMethodFunding::class.java, PayoutMethodFundingType.EMAIL)
                    .registerSubtype(SroAccountCreditPayoutMethodFunding::class.java, PayoutMethodFundingType.SRO_ACCOUNT_CREDIT)
                    .registerDefaultSubtype(PayoutMethodFundingDefault::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(AutocompleteTopResult::class.java, AutocompleteTopResultType::class.java)
                    .registerSubtype(AutocompleteTopResultEvent::class.java, AutocompleteTopResultType.EVENT)
                    .registerSubtype(AutocompleteTopResultList::class.java, AutocompleteTopResultType.LIST)
                    .registerSubtype(AutocompleteTopResultPerformer::class.java, AutocompleteTopResultType.PERFORMER)
                    .registerSubtype(AutocompleteTopResultVenue::class.java, AutocompleteTopResultType.VENUE)
                    .registerDefaultSubtype(AutocompleteTopResultDefault::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(DiscoveryContent::class.java, DiscoveryContentDataType::class.java, "data_type")
                    .registerSubtype(DiscoveryContentListPointer::class.java, DiscoveryContentDataType.LIST_POINTER)
                    .registerSubtype(DiscoveryContentEvent::class.java, DiscoveryContentDataType.EVENT)
                    .registerSubtype(DiscoveryContentPerformer::class.java, DiscoveryContentDataType.PERFORMER)
                    .registerSubtype(DiscoveryContentVenue::class.java, DiscoveryContentDataType.VENUE)
                    .registerSubtype(DiscoveryContentList::class.java, DiscoveryContentDataType.LIST)
                    .registerSubtype(DiscoveryContentPrompt::class.java, DiscoveryContentDataType.PROMPT)
                    .registerSubtype(DiscoveryContentTrendingItem::class.java, DiscoveryContentDataType.TRENDING_ITEM)
                    .registerSubtype(DiscoveryContentBanner::class.java, DiscoveryContentDataType.BANNER)
                    .registerDefaultSubtype(DiscoveryContentDefault::class.java)
                )
                .registerTypeAdapter(
                    PerformerPreferenceType::class.java,
                    object : ApiEnumTypeAdapter<PerformerPreferenceType>() {
                        // ApiEnumTypeAdapter leaves the string-to-constant step open. This
                        // anonymous subclass fills it in for PerformerPreferenceType, so the
                        // enum-level adapter logic is reused and only the lookup is specific to
                        // this type.
                        public override fun getEnumValue(input: String): PerformerPreferenceType {
                            // Delegates entirely to the enum's own lookup. How strings are
                            // matched, and what comes back for a string no constant matches, is
                            // whatever getEnumForValue does.
                            return PerformerPreferenceType.getEnumForValue(input)
                        }
                    }
                )
                .registerTypeAdapter(TransferRecipient::class.java, TransferRecipientTypeAdapter())
                .registerTypeAdapter(ListResourceArguments::class.java, ListResourceArgumentsDeserializer())
                .registerTypeAdapter(MyTicketsBuzzfeedState::class.java, MyTicketsBuzzfeedState.Serializer)
                .registerTypeAdapter(EventTicketLayout::class.java, EventTicketLayoutTypeAdapter())
                .registerTypeAdapterFactory(BuzzfeedDataTypeAdapter(
                    DiscoveryBuzzfeedDataType::class,
                    DiscoveryBuzzfeedContent::class,
                    DiscoveryBuzzfeedContentDefault::class
                ) {
                    // BuzzfeedDataTypeAdapter receives the tag enum, the base content class, a
                    // default class, and this lambda, which turns a tag constant into the subclass
                    // to build. The when is the lambda's result and has no else branch, so the
                    // compiler needs a branch for every DiscoveryBuzzfeedDataType constant. A new
                    // constant breaks the build until it is mapped here. This family is separate
                    // from the DiscoveryContent factory even though the tag names overlap, so a
                    // new content kind may have to be added in both places.
                    when (it) {
                        // Each tag maps to its own class. No branch returns
                        // DiscoveryBuzzfeedContentDefault, which reaches the adapter only as its
                        // third argument.
                        DiscoveryBuzzfeedDataType.LIST -> DiscoveryBuzzfeedContentList::class
                        DiscoveryBuzzfeedDataType.LIST_POINTER -> DiscoveryBuzzfeedContentListPointer::class
                        DiscoveryBuzzfeedDataType.EVENT -> DiscoveryBuzzfeedContentEvent::class
                        DiscoveryBuzzfeedDataType.PERFORMER -> DiscoveryBuzzfeedContentPerformer::class
                        DiscoveryBuzzfeedDataType.VENUE -> DiscoveryBuzzfeedContentVenue::class
                        DiscoveryBuzzfeedDataType.PROMPT -> DiscoveryBuzzfeedContentPrompt::class
                        DiscoveryBuzzfeedDataType.TRENDING_ITEM -> DiscoveryBuzzfeedContentTrendingItem::class
                        DiscoveryBuzzfeedDataType.BANNER -> DiscoveryBuzzfeedContentBanner::class
                    }
                })
                .registerTypeAdapterFactory(BuzzfeedDataTypeAdapter(
                    MyTicketsBuzzfeedDataType::class,
                    MyTicketsBuzzfeedContent::class,
                    MyTicketsBuzzfeedContentDefault::class
                ) {
                    // Same adapter pattern for the My Tickets feed, with its own tag enum and
                    // default class. Tags from the two feeds are separate enum types and cannot be
                    // confused even where names match. For example, LIST and PROMPT exist in both,
                    // but here they resolve to MyTicketsBuzzfeedContentList and
                    // MyTicketsBuzzfeedContentPrompt.
                    when (it) {
                        MyTicketsBuzzfeedDataType.LIST -> MyTicketsBuzzfeedContentList::class
                        MyTicketsBuzzfeedDataType.PROMPT -> MyTicketsBuzzfeedContentPrompt::class
                        MyTicketsBuzzfeedDataType.NOTICE -> MyTicketsBuzzfeedContentNotice::class
                        MyTicketsBuzzfeedDataType.EVENT_TICKETS_POINTER -> MyTicketsBuzzfeedContentEventTicketsPointer::class
                        // The only transfer class in this mapping, so every item tagged TRANSFER
                        // is built as MyTicketsBuzzfeedContentTransferIncoming.
                        MyTicketsBuzzfeedDataType.TRANSFER -> MyTicketsBuzzfeedContentTransferIncoming::class
                        // Last branch. As in the Discovery mapping, adding a constant to
                        // MyTicketsBuzzfeedDataType needs a new branch here before the code
                        // compiles.
                        MyTicketsBuzzfeedDataType.INGESTION -> MyTicketsBuzzfeedContentIngestion::class
                    }
                })
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(GenericContent.Item::class.java, GenericContent.Item.DataType::class.java, "data_type")
                    .registerSubtype(GenericContent.Item.ItemAction::class.java, GenericContent.Item.DataType.ACTION)
                    .registerSubtype(GenericContent.Item.ItemLineItems::class.java, GenericContent.Item.DataType.LINE_ITEMS)
                    .registerSubtype(GenericContent.Item.ItemImage::class.java, GenericContent.Item.DataType.IMAGE)
                    .registerSubtype(GenericContent.Item.ItemGeneric.ItemString::class.java, GenericContent.Item.DataType.STRING)
                    .registerSubtype(GenericContent.Item.ItemGeneric.ItemDate::class.java, GenericContent.Item.DataType.DATE)
                    .registerSubtype(GenericContent.Item.ItemGeneric.ItemLocation::class.java, GenericContent.Item.DataType.LOCATION)
                    .registerSubtype(GenericContent.Item.ItemGeneric.ItemTicketMeta::class.java, GenericContent.Item.DataType.TICKET_META)
                    .registerDefaultSubtype(GenericContent.Item.ItemGeneric.ItemDefault::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(GenericContent.Item.ItemAction.Action::class.java, GenericContent.Item.ItemAction.Action.Type::class.java, "type")
                    .registerSubtype(GenericContent.Item.ItemAction.Action.WebView::class.java, GenericContent.Item.ItemAction.Action.Type.WEBVIEW)
                    .registerSubtype(GenericContent.Item.ItemAction.Action.Copy::class.java, GenericContent.Item.ItemAction.Action.Type.COPY)
                    .registerSubtype(GenericContent.Item.ItemAction.Action.Faq::class.java, GenericContent.Item.ItemAction.Action.Type.FAQ)
                    .registerSubtype(GenericContent.Item.ItemAction.Action.Route::class.java, GenericContent.Item.ItemAction.Action.Type.ROUTE)
                    .registerSubtype(GenericContent.Item.ItemAction.Action.Link::class.java, GenericContent.Item.ItemAction.Action.Type.LINK)
                    .registerSubtype(GenericContent.Item.ItemAction.Action.Track::class.java, GenericContent.Item.ItemAction.Action.Type.TRACK)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(GenericContent.Item.ItemAction.Action.Meta.TrackingItem::class.java, GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType::class.java, "type")
                    .registerSubtype(GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem::class.java, GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType.EVENT)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(WidgetsResponse.Widget::class.java, WidgetsResponse.Widget.Type::class.java, "widget_type")
                    .registerSubtype(WidgetsResponse.Widget.Weather::class.java, WidgetsResponse.Widget.Type.WEATHER)
                    .registerSubtype(WidgetsResponse.Widget.Directions::class.java, WidgetsResponse.Widget.Type.DIRECTIONS)
                    .registerSubtype(WidgetsResponse.Widget.Generic::class.java, WidgetsResponse.Widget.Type.GENERIC)
                    .registerSubtype(WidgetsResponse.Widget.GenericImageCard::class.java, WidgetsResponse.Widget.Type.GENERIC_IMAGE_CARD)
                    .registerSubtype(WidgetsResponse.Widget.GenericList::class.java, WidgetsResponse.Widget.Type.GENERIC_LIST)
                    .registerDefaultSubtype(WidgetsResponse.Widget.NotImplemented::class.java)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(WidgetsResponse.Widget.GenericList.Item::class.java, WidgetsResponse.Widget.GenericList.Item.Type::class.java, "type")
                    .registerSubtype(WidgetsResponse.Widget.GenericList.Item.ListItem::class.java, WidgetsResponse.Widget.GenericList.Item.Type.LIST)
                    .registerSubtype(WidgetsResponse.Widget.GenericList.Item.RowItem::class.java, WidgetsResponse.Widget.GenericList.Item.Type.ROW)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction::class.java, WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.Type::class.java, "type")
                    .registerSubtype(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.TrackAction::class.java, WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.Type.TRACK_BUTTON)
                )
                .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(EventPromotion::class.java, EventPromotion.ContentType::class.java, "content_type")
                    .registerSubtype(EventPromotion.PriceDrop::class.java, EventPromotion.ContentType.PRICE_DROP)
                    .registerSubtype(EventPromotion.EventDetail::class.java, EventPromotion.ContentType.EVENT_DETAIL)
                    .registerDefaultSubtype(EventPromotion.Unknown::class.java)
                )
        }
}
