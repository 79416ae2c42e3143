/*
 * Supplies Dagger bindings for eleven analytics interfaces used by ticket, transfer, sale,
 * order-status and carousel screens. Each binding is an anonymous object, and every override in it
 * has an empty body. Code that injects one of these interfaces can call any tracking method, and
 * the call returns at once: its arguments are dropped, nothing is recorded and no state is kept.
 * No provider has a scope annotation, so Dagger calls the provider again for each injection and
 * separate consumers get separate instances. No provider reads inputs or depends on another
 * binding, so the order in which the graph resolves them does not matter.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.contactsupport.ContactSupportAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics
import com.galrotro.android.dayofevent.transfer.TransferAnalytics
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceId
import com.galrotro.api.model.transfers.Transfer
import com.galrotro.api.model.transfers.TransferRequest
import com.galrotro.api.model.transfers.TransferResponse
import com.galrotro.java.util.Tuple2
import com.galrotro.java.util.Tuple3
import dagger.Module
import dagger.Provides
import java.math.BigDecimal

/**
 * Dagger can create this module itself because it has an implicit no-argument constructor and
 * holds no fields. The suppression covers the many empty override bodies that a static analysis
 * rule would otherwise flag. Adding a method to any of these interfaces means adding an override
 * here, or the anonymous object will not compile.
 */
@Module
@Suppress("EmptyFunctionBlock")
internal class SdkDummyAnalyticsModule {

    /**
     * Dagger keys this binding by its return type, so no other unqualified provider in the graph
     * may return TransferAcceptDeclineAnalytics.
     */
    @Provides
    internal fun provideTransferAcceptDeclineAnalytics(): TransferAcceptDeclineAnalytics {
        // The notification flag on the first four callbacks is ignored like every other argument,
        // and so is the Transfer on the tracker success callbacks.
        return object : TransferAcceptDeclineAnalytics {
            override fun onTransferAcceptSuccess(isNotification: Boolean) {}
            override fun onTransferAcceptError(isNotification: Boolean) {}
            override fun onTransferDeclineSuccess(isNotification: Boolean) {}
            override fun onTransferDeclineError(isNotification: Boolean) {}
            override fun trackerAcceptSuccess(it: Transfer) {}
            /**
             * The error code and the message are dropped.
             */
            override fun trackerAcceptError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String?) {}
            override fun trackerDeclineSuccess(it: Transfer) {}
            /**
             * Takes the same incoming-transfer data, code and nullable message as the accept-error
             * tracker, and discards them.
             */
            override fun trackerDeclineError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String?) {}
        }
    }

    /**
     * The prompt content passed on accept and on dismiss is not read.
     */
    @Provides
    internal fun provideMyTicketsPromptControllerAnalytics(): MyTicketsPromptControllerAnalytics {
        return object : MyTicketsPromptControllerAnalytics {
            override fun promptAccept(data: MyTicketsBuzzfeedContentPrompt) {}
            override fun promptDismiss(data: MyTicketsBuzzfeedContentPrompt) {}
        }
    }

    /**
     * Swallows screen-view, accept-success and accept-error events for incoming transfers; the
     * error message may be null.
     */
    @Provides
    internal fun provideTransferAcceptAnalytics(): TransferAcceptAnalytics {
        return object : TransferAcceptAnalytics {
            override fun onScreenView() {}
            override fun onAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming) {}
            override fun onAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming, code: Int, message: String?) {}
        }
    }

    /**
     * Covers the whole send flow: screen start, the contact permission dialog, recipient and seat
     * selection, and create success or error. None of these calls has any effect.
     */
    @Provides
    internal fun provideTransferAnalytics(): TransferAnalytics {
        return object : TransferAnalytics {
            override fun trackScreenView(data: TicketScreenData) {}
            override fun onScreenInitiated() {}
            override fun onSelectFromContacts() {}
            override fun onCreateSuccess(transfer: Transfer, data: TicketScreenData) {}
            override fun onCreateError(code: Int, message: String?, transferRequest: TransferRequest, data: TicketScreenData) {}
            override fun onRecipientSelected(isContact: Boolean) {}
            override fun onQuantityChanged() {}
            /**
             * The seat list and quantity are not checked against each other, so quantity 3 with
             * two seats passes silently.
             */
            override fun onSeatEdit(data: TicketScreenData, quantity: Int, seats: List<String>) {}
            override fun onSendCancel() {}
            override fun onContactPermissionDialogAccept() {}
            override fun onContactPermissionDialogDeny() {}
            override fun onContactPermissionDialogShow() {}
            override fun onPayoutMethodTap() {}
        }
    }

    /**
     * The largest binding here; it spans listing creation and closing, price edits, price
     * recommendations and marketplace selection.
     */
    @Provides
    internal fun provideTicketSaleAnalytics(): TicketSaleAnalytics {
        return object : TicketSaleAnalytics {
            /**
             * Any of the nullable request, price and marketplace arguments may be null, since
             * nothing is dereferenced.
             */
            override fun onSellCreateError(
                code: Int,
                message: String?,
                data: TicketScreenData,
                requestListingPending: MarketplaceListingRequest?,
                recommendedPrice: BigDecimal?,
                marketplaceId: MarketplaceId?
            ) {
            }

            override fun onSellCloseError(code: Int, message: String?, data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?) {}

            override fun onPriceEditError(
                code: Int,
                message: String?,
                data: TicketScreenData,
                requestChangePricePending: PricingStrategyRequest?,
                marketplaceListing: EventTicketListings.Listing?
            ) {
            }

            /**
             * This overload shares its name with a later one that takes a Tuple3. Kotlin picks
             * between them by argument types, so callers passing either shape compile against this
             * object.
             */
            override fun onPriceRecommendationError(code: Int, message: String?, data: TicketScreenData, listingId: String?) {}
            override fun onSellCreateSubmit(
                data: TicketScreenData,
                marketplaceId: MarketplaceId?,
                pricePerTicket: BigDecimal?,
                quantity: Int,
                splitType: String?,
                prelistInfo: PrelistInfo?,
            ) {
            }

            override fun onSellCloseSubmit(data: TicketScreenData, marketplaceListing: EventTicketListings.Listing) {}

            override fun onSellCreateSuccess(
                data: TicketScreenData,
                marketplaceListing: MarketplaceListing,
                recommendedPrice: BigDecimal?,
                marketplaceId: MarketplaceId?
            ) {
            }

            override fun onSellCloseSuccess(data: TicketScreenData, marketplaceListing: MarketplaceListing) {}

            /**
             * The pricing strategy and payout method arrive paired in a Tuple2 and are not
             * unpacked.
             */
            override fun onPriceEditSuccess(tuple: Tuple2<PricingStrategy, PayoutMethod>, data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?) {}

            /**
             * The Tuple3 bundles prelist info, an Int and a nullable BigDecimal; the success
             * callback below takes the same shape.
             */
            override fun onPriceRecommendationError(tuple: Tuple3<PrelistInfo, Int, BigDecimal?>, data: TicketScreenData, listingId: String?) {}

            override fun onPriceRecommendationSuccess(tuple: Tuple3<PrelistInfo, Int, BigDecimal?>, data: TicketScreenData, listingId: String?) {}
            override fun onSellSeatEdit(data: TicketScreenData, seats: List<String>, quantity: Int) {}
            override fun onPriceSelect() {}
            override fun onSplitsShown() {}
            override fun showEditMarketplaceBottomSheetDialog() {}
            override fun onClickMarketplace(nextMarketplace: Marketplace) {}
            override fun onPayoutMethodTap() {}
            /**
             * Payout and recoupment methods are both nullable, so a listing started before either
             * is chosen still reaches this empty body.
             */
            override fun onInitiateListing(data: TicketScreenData, marketplaceId: MarketplaceId?, payoutMethod: PayoutMethod?, recoupmentMethod: PaymentMethod?) {}
            override fun onEditListing(data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?, payoutMethod: PayoutMethod?, recoupmentMethod: PaymentMethod?) {}
            override fun onPriceChange() {}
            override fun onSellUpdateSubmit(data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?, pricePerTicket: BigDecimal?) {}
            override fun onQuantitySave() {}
        }
    }

    /**
     * The bound type is TransferCancelAnalytics. Dagger uses the return type, not the method name,
     * so this provider satisfies injections of TransferCancelAnalytics.
     */
    @Provides
    internal fun provideTransferDeclineAnalytics(): TransferCancelAnalytics {
        return object : TransferCancelAnalytics {
            override fun transferCancelError() {}
            override fun onTransferCancelSuccess() {}
            override fun trackCancelSuccess(it: TransferResponse) {}
            /**
             * Here the message is a non-null String, unlike the other error callbacks in this
             * module.
             */
            override fun trackCancelError(data: ListingTransferData, code: Int, message: String) {}
        }
    }

    /**
     * Clicks and dismissals on My Tickets feed items, including transfer accept, verify and
     * decline taps, are not recorded.
     */
    @Provides
    internal fun provideMyTicketsAnalytics(): MyTicketsAnalytics {
        return object : MyTicketsAnalytics {
            override fun onClick(content: MyTicketsBuzzfeedContent) {}
            override fun onClickTransferAccept(data: MyTicketsBuzzfeedContentTransferIncoming) {}
            override fun onClickTransferVerify(data: MyTicketsBuzzfeedContentTransferIncoming) {}
            override fun onClickTransferDecline(data: MyTicketsBuzzfeedContentTransferIncoming) {}
            override fun onIngestionDismiss(data: MyTicketsBuzzfeedContentIngestion) {}
            /**
             * The shown Epoxy model is neither inspected nor retained, so no reference to it
             * outlives the call.
             */
            override fun onShown(model: EpoxyModel<*>) {}
            override fun onScreenView() {}
        }
    }

    /**
     * Screen and ticket impressions, sell and partner-code actions, widget loads and clicks,
     * helpful links and listing transfer actions all end here with no effect.
     */
    @Provides
    internal fun provideEventTicketAnalytics(): EventTicketsAnalytics {
        return object : EventTicketsAnalytics {

            /**
             * The ticket group is nullable here and in the pass-click callback but required in
             * per-ticket callbacks; none of them read it.
             */
            override fun onScreenShown(eventId: String, ticketGroup: EventTicketGroup?) {}
            override fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket, hasGooglePayPasses: Boolean) {}
            override fun onOpenTicket(eventId: String, eventTicket: EventTicket, ticketGroup: EventTicketGroup) {}
            override fun onClickSell(ticketGroup: EventTicketGroup) {}
            override fun onClickLyft(widgetContext: GenericContentContext.Widgets) {}
            override fun onClickGenericContent(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action) {}
            /**
             * The widget payload wrapped in DayOfEventData.Content is dropped without being
             * opened.
             */
            override fun trackWidgetLoad(widgetData: DayOfEventData.Content<WidgetsResponse>) {}
            override fun trackWidgetClick(widgetData: WidgetView.Companion.WidgetData) {}
            override fun trackScreenView(eventId: String, eventTicketsResponse: EventTicketsResponse) {}
            override fun onPartnerCodeShow() {}
            override fun onPartnerCodeCopy() {}
            override fun onMorePartnerCodesClicked() {}
            override fun onGooglePayPassesClicked(eventId: String, ticketGroup: EventTicketGroup?) {}
            override fun onHelpfulLinkClick(action: EventTicketsResponse.Action, data: HelpAnalyticsData) {}
            override fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action) {}
            override fun onShown(it: EpoxyModel<*>, eventId: String) {}
        }
    }

    @Provides
    internal fun provideContactSupportAnalytics(): ContactSupportAnalytics {
        return object : ContactSupportAnalytics {
            override fun onClickSupportAction(action: EventTicketsResponse.Action.Meta.ContactSupportOption.Action) {}
        }
    }

    @Provides
    internal fun provideOrderStatusAnalytics(): OrderStatusAnalytics {
        // Every identifier here is nullable, so callers may report order details before the event,
        // order or ticket group ids are known.
        return object : OrderStatusAnalytics {
            override fun onOrderDetailsShow(eventId: String?, orderId: String?, orderStatus: OrderStatus.Status?) {}
            override fun onAdditionalNotesShown(eventId: String?, ticketGroupId: String?, ticketGroupDisplayType: String?) {}
            override fun onClickDetailItem(action: GenericContent.Item.ItemAction.Action?, eventId: String?, ticketGroupId: String?, orderId: String?) {}
        }
    }

    @Provides
    internal fun provideTicketsCarouselAnalytics(): TicketsCarouselAnalytics {
        // Carousel impressions take an event id and a ticket group, while the send and sell clicks
        // take only a ticket group id; all are discarded.
        return object : TicketsCarouselAnalytics {
            override fun onCarouselShown(eventId: String, ticketGroup: EventTicketGroup) {}
            override fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket) {}
            override fun onClickSend(ticketGroupId: String) {}
            override fun onClickSell(ticketGroupId: String) {}
        }
    }
}
