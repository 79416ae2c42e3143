/*
 * Declares the app's core API surface as one interface grouped by area: tickets and event widgets,
 * transfers and user suggestions, payment and payout methods, marketplace listings and pricing,
 * and account and phone verification. Methods return either a Retrofit Call, which the caller must
 * execute or enqueue itself, or an RxJava Single, which does its work when subscribed. Several
 * methods take a sandbox flag or an explicit url, so the caller chooses the target.
 */
package com.galrotro.android.contract

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceListingResponse
import com.galrotro.api.model.sales.MarketplaceSaleResponse
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodResponse
import com.galrotro.api.model.sales.PayoutMethodsResponse
import com.galrotro.api.model.sales.PreTransferInfoResponse
import com.galrotro.api.model.sales.PrelistInfoResponse
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyResponse
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.galrotro.api.model.transfers.TransferRequest
import com.galrotro.api.model.transfers.TransferResponse
import com.galrotro.api.model.transfers.UserSuggestionsResponse
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Call
import rx.Single

/**
 * Ticket, widget, Google Pay pass, PDF, prompt and ingestion calls return a Call, and all others
 * return a Single. Error handling therefore differs: a Call reports failure through execute or its
 * callback, and a Single reports it through onError.
 */
interface CoreGalroTroApi {
    /** MyTickets */
    fun myTickets(
        url: String,
    ): Call<MyTicketsBuzzfeedResponse>

    fun widgets(
        eventId: String,
    ): Call<WidgetsResponse>

    fun userSuggestions(
        query: String,
    ): Single<UserSuggestionsResponse>

    fun transactions(perPage: Int, page: Int): Single<TransactionsGalroTroResponse>

    /** Payment Methods */

    fun paymentMethods(sandbox: Boolean): Single<PaymentMethodsResponse>

    fun addPaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<PaymentMethodResponse>

    fun updatePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<PaymentMethodResponse>

    fun deletePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<DeletePaymentMethodResponse>

    /**
     * Identifies the method by its token string, not by a PaymentMethod object as the other
     * payment calls do.
     */
    fun setDefaultPaymentMethod(paymentToken: String, sandbox: Boolean): Single<ChangeDefaultPaymentMethodResponse>

    /**
     * Unlike add and update, this returns the full payment methods response, not a single method.
     */
    fun upgradePaymentMethodToRecoupment(payment: PaymentMethod, sandbox: Boolean): Single<PaymentMethodsResponse>

    fun markets(csInfo: Boolean, logos: Boolean, characteristics: Boolean): Single<MarketsResponse>

    fun updateMarketplacesForListing(marketplaceListingId: String, request: MarketplacesUpdateRequest): Single<MarketplacesUpdateResponse>

    fun billingInfo(countryCode: String): Single<BillingInfoResponse>

    /** Payout Methods */

    fun payoutMethods(): Single<PayoutMethodsResponse>

    fun editPayoutMethod(payoutMethodId: Long, request: PayoutMethodRequest): Single<PayoutMethodResponse>

    fun addPayoutMethod(payoutMethodRequest: PayoutMethodRequest): Single<PayoutMethodResponse>

    /** Pricing Strategy */

    fun changeMarketplaceListingPricing(marketplaceListingId: String, request: PricingStrategyRequest): Single<PricingStrategyResponse>

    /** Transfers */

    fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse>

    fun transferSaleAction(url: String): Single<TransferResponse>

    /**
     * Both signature and paymentMethodToken are nullable, so either may be passed as null.
     */
    fun acceptTransfer(transferId: String, signature: String?, paymentMethodToken: String?): Single<TransferResponse>

    /** SELL Endpoints */

    fun createMarketplaceListing(request: MarketplaceListingRequest): Single<MarketplaceListingResponse>

    fun preTransferInfo(listingId: String, quantity: Int): Single<PreTransferInfoResponse>

    /**
     * Price per ticket and listing id are optional, and BigDecimal keeps the price exact instead
     * of a binary float.
     */
    fun prelistInfo(ticketGroupId: String, quantity: Int, pricePerTicket: BigDecimal?, listingId: String?): Single<PrelistInfoResponse>

    fun closeMarketplaceListing(marketplaceListingId: String): Single<MarketplaceListingResponse>

    fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleResponse>

    /**
     * All identifying arguments are nullable, and extraQueries carries extra key-value pairs. The
     * Void call gives no body to read.
     */
    fun dismissPrompt(promptId: String?, deviceId: String?, uuid: String?, advertisingId: String?, extraQueries: Map<String, String>): Call<Void>

    fun me(accessToken: AccessToken?): Single<AuthUser>

    /**
     * The fields to change are passed as a loose map whose values may be null. The updated user
     * comes back as an AuthUser.
     */
    fun updateAccount(userId: Int, params: Map<String, Any?>): Single<AuthUser>

    fun dismissIngestion(id: String): Call<Void>

    fun downloadPdf(url: String): Call<ResponseBody>

    fun verifyPhone(phoneNumber: String, verificationCode: String): Single<AuthUser>

    /**
     * A Single of Void signals success without a usable value.
     */
    fun resendVerifyPhone(phoneNumber: String): Single<Void>

    fun eventTickets(
        eventId: String,
        refreshCount: Long?,
    ): Call<EventTicketsResponse>

    /**
     * Overloaded: one version fetches passes from a full API url, and the other fetches them for a
     * list of ticket ids.
     */
    fun googlePayPasses(apiUrl: String): Call<GooglePayPassesResponse>

    fun googlePayPasses(ticketIds: List<String>): Call<GooglePayPassesResponse>
}
