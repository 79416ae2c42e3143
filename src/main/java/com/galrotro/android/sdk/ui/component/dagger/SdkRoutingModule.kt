/*
 * Supplies the day-of-event router interfaces as anonymous objects that turn navigation requests
 * into Intents, mostly built by SdkIntentFactory or the OAuth client. Each router captures the
 * Context handed to its provider and uses it for every Intent it builds.
 * provideDayOfEventRouterContainer bundles the day-of-event, transfer, transfer-accept and sale
 * routers, so those four must exist before it is called; the my-tickets router is provided
 * separately. Several routes return null instead of an Intent, so callers must handle that case.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.DayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventRouterContainer
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import java.util.ArrayList

internal class SdkRoutingModule {

    internal fun provideDayOfEventRouterContainer(
        dayOfEventRouter: DayOfEventRouter,
        transferRouter: TransferRouter,
        transferAcceptRouter: TransferAcceptRouter,
        ticketSaleRouter: TicketSaleRouter,
    ): DayOfEventRouterContainer {
        // The ticket sale router goes in under the name saleRouter.
        return DayOfEventRouterContainer(
            dayOfEventRouter = dayOfEventRouter,
            transferRouter = transferRouter,
            transferAcceptRouter = transferAcceptRouter,
            saleRouter = ticketSaleRouter,
        )
    }

    internal fun provideDayOfEventRouter(
        context: Context,
        oAuthClient: OAuthClient,
    ): DayOfEventRouter {
        // The Context and OAuthClient given here are captured, so every Intent this router returns
        // is built with that same Context.
        return object : DayOfEventRouter {
            override fun transactions(): Intent {
                return SdkIntentFactory.getTransactionsIntent(context)
            }

            override fun auth(): Intent {
                return oAuthClient.getOAuthIntent(context)
            }

            override fun auth(
                deferConnect: Boolean,
                emailAddress: String?,
                loginOnly: Boolean,
                message: String?,
            ): Intent {
                // The extra parameters are ignored here.

                return oAuthClient.getOAuthIntent(context)
            }

            override fun locationDirections(location: Venue?): Intent? {
                // A null venue gives null without calling the map factory. Otherwise
                // getMapIntent's result is unwrapped with orNull(), so a missing map Intent also
                // comes back as null.
                return location?.let {
                    MapWidgetIntentFactory.getMapIntent(
                        context,
                        it
                    )?.orNull()
                }
            }

            /**
             * addTickets and barcodeIngestion return no Intent, so callers of this router must
             * accept null from both.
             */
            override fun addTickets(): Intent? {
                return null
            }

            override fun barcodeIngestion(): Intent? {
                return null
            }

            /**
             * These methods declare Nothing? as their return type, so null is the only value they
             * can produce.
             */
            override fun documentChooser(): Nothing? {
                return null
            }

            override fun rootDiscovery(): Nothing? {
                return null
            }

            override fun uploadPdf(data: Uri, fileName: String): Nothing? {
                return null
            }
        }
    }

    internal fun provideTransferRouter(
        context: Context,
    ): TransferRouter {
        return object : TransferRouter {
            override fun editPayoutMethod(): Intent {
                // Passes false and null where the sale router's payoutMethods forwards
                // verifiedPhoneStateRequired and payoutMethodStatus.
                return SdkIntentFactory.getPayoutMethodIntent(context, false, null)
            }

            override fun emailContactQuery(): Intent {
                return SdkIntentFactory.getEmailContactQueryIntent()
            }
        }
    }

    internal fun provideTransferAcceptRouter(
        context: Context,
    ): TransferAcceptRouter {
        return object : TransferAcceptRouter {
            override fun paymentMethodsAddIntent(apiErrors: ArrayList<ApiError>): Intent {
                // Opens the payment methods list in MANAGEMENT mode; the sale router opens the
                // same list in RECOUPMENT mode.
                return SdkIntentFactory.getPaymentMethodsIntent(context, SdkPaymentMethodsListFragment.SelectionMode.MANAGEMENT)
            }

            override fun verifyCard(
                cardType: PaymentMethodCardType,
                lastFour: String?,
                message: String?,
            ): Intent {
                // cardType, lastFour and message are forwarded unchanged, and lastFour and message
                // may be null.
                return SdkIntentFactory.getVerifyCardIntent(context, cardType, lastFour, message)
            }
        }
    }

    internal fun provideTicketSaleRouter(
        context: Context,
    ): TicketSaleRouter {
        return object : TicketSaleRouter {
            override fun payoutMethods(
                verifiedPhoneStateRequired: Boolean,
                payoutMethodStatus: ListingPayoutMethodStatus?,
            ): Intent {
                // Both arguments are forwarded as given, so a null payoutMethodStatus reaches the
                // factory as null.
                return SdkIntentFactory.getPayoutMethodIntent(context, verifiedPhoneStateRequired, payoutMethodStatus)
            }

            override fun paymentMethods(): Intent {
                return SdkIntentFactory.getPaymentMethodsIntent(context, SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT)
            }
        }
    }

    /**
     * Takes no Context, since each method receives one per call; both methods return Nothing?, so
     * they can only return null.
     */
    internal fun provideMyTicketsRouter(): MyTicketsRouter {
        return object : MyTicketsRouter {
            override fun emailVerificationIntent(context: Context): Nothing? {
                return null
            }

            override fun phoneVerificationIntent(context: Context): Nothing? {
                return null
            }
        }
    }
}
