/*
 * Builds one OkHttp client and Retrofit instance per object and routes every SdkApi operation
 * through a Retrofit-generated GalroTroEnterpriseApi. The client is assembled while the object is
 * constructed, so cache, timeouts, TLS settings and interceptors are fixed for its lifetime. Each
 * outgoing request passes through the access-token interceptor, the prefix interceptor, the
 * query-parameter interceptor and the logging interceptor, in that order. Most operations wrap the
 * Retrofit Call with fromCallCompat and return an rx Single. The ticket, pass, PDF, widget and
 * dismiss operations instead return the raw Call, which the caller must execute or enqueue.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor
import com.galrotro.android.contract.SslBaseUrl
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.gson.GalroTroConverter
import com.galrotro.android.gson.GalroTroDateConverterFactory
import com.galrotro.android.rx.CallMapper.fromCallCompat
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.AuthResponse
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
import com.galrotro.api.model.transfers.TransferPaidRequest
import com.galrotro.api.model.transfers.TransferRequest
import com.galrotro.api.model.transfers.TransferResponse
import com.galrotro.api.model.transfers.UserSuggestionsResponse

import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit

import rx.Single

/**
 * cacheFile and cacheSize together turn on an HTTP disk cache, and timeout is a number of seconds.
 * The endpoint supplies the base URL and an optional socket factory and trust manager.
 */
public class SdkApiImpl public constructor(
    public val clientId: String,
    public val sdkVersion: String,
    endpoint: SslBaseUrl,
    cacheFile: File?,
    cacheSize: Long?,
    private val accessTokenProvider: AccessTokenProvider,
    private val logger: Logger,
    private val timeout: Long,
) : SdkApi {
    /**
     * Built during construction. This works because the constructor-declared properties (timeout,
     * logger, accessTokenProvider, clientId, sdkVersion) are assigned before this initializer
     * reads them through getOkHttpClient. The base URL is applied here rather than inside
     * newRetrofit.
     */
    private val retrofit: GalroTroEnterpriseApi = newRetrofit(
        cacheFile = cacheFile,
        cacheSize = cacheSize,
        socketFactory = endpoint.sslSocketFactory,
        x509TrustManager = endpoint.x509TrustManager
    )
        .baseUrl(endpoint.url)
        .build()
        .create(GalroTroEnterpriseApi::class.java)

    /**
     * Builds the client first and then hands it to the single-argument overload, which adds the
     * converters.
     */
    private fun newRetrofit(
        cacheFile: File?,
        cacheSize: Long?,
        socketFactory: SSLSocketFactory?,
        x509TrustManager: X509TrustManager?
    ): Retrofit.Builder = newRetrofit(getOkHttpClient(cacheFile, cacheSize, socketFactory, x509TrustManager))

    /**
     * Converter factories are consulted in the order added, so GalroTroConverter is tried before
     * the date converter.
     */
    private fun newRetrofit(client: OkHttpClient): Retrofit.Builder = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GalroTroConverter())
        .addConverterFactory(GalroTroDateConverterFactory())

    /**
     * Builds a new client on every call, but it is only called once, from the retrofit
     * initializer.
     */
    private fun getOkHttpClient(
        cacheFile: File?,
        cacheSize: Long?,
        socketFactory: SSLSocketFactory?,
        x509TrustManager: X509TrustManager?
    ): OkHttpClient {
        val client = OkHttpClient.Builder()

        // The cache needs both values and a positive size. For example, a null file, a null size
        // or a size of 0 leaves the client without a cache.
        if (cacheFile != null && cacheSize != null && cacheSize > 0) {
            val cache = Cache(cacheFile, cacheSize)
            client.cache(cache)
        }

        // One value covers connect, read and write. For example, timeout = 30 gives each phase 30
        // seconds.
        client.connectTimeout(timeout, TimeUnit.SECONDS)
        client.readTimeout(timeout, TimeUnit.SECONDS)
        client.writeTimeout(timeout, TimeUnit.SECONDS)

        // OkHttp's sslSocketFactory takes the factory and trust manager together, so both must be
        // present. If either is null, the client keeps the platform default TLS setup and only a
        // warning is logged.
        if (socketFactory != null && x509TrustManager != null) {
            logger.i(tag = "SdkApiImpl", message = "Installing socket factory: $socketFactory")
            client.sslSocketFactory(
                socketFactory,
                x509TrustManager
            )
        } else {
            logger.w(tag = "SdkApiImpl", message = "No socket factory provided")
        }

        // Application interceptors run in the order they are added. The token interceptor
        // therefore sees each request first, and the logging interceptor, added last, sees the
        // request after all earlier changes.
        client.addInterceptor(
            AccessTokenInterceptor(
                accessTokenProvider = accessTokenProvider
            )
        )
        // Although its name ends in NetworkInterceptor, it is registered with addInterceptor, so
        // it runs as an application interceptor.
        client.addInterceptor(GalroTroApiTwoPrefixNetworkInterceptor())
        // Every request carries the client id and SDK version as query parameters
        client.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The builder keeps the existing query string. addQueryParameter appends rather
                // than replaces, so a URL that already has client_id ends up with two.
                val urlBuilder = chain.request().url().newBuilder()

                urlBuilder.addQueryParameter("client_id", clientId)
                urlBuilder.addQueryParameter("v", sdkVersion)

                // Only the URL changes. The method, headers and body of the incoming request are
                // copied by newBuilder.
                val request: Request = chain.request().newBuilder().url(urlBuilder.build()).build()

                return chain.proceed(request)
            }
        })

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At BASIC level only the request line and the response status, timing and size are
        // logged, with no headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        client.addInterceptor(httpLoggingInterceptor)

        return client.build()
    }

    /**
     * The interface takes the code first and the verifier second, which is the reverse of this
     * method's parameter order.
     */
    override fun authenticate(
        codeVerifier: String,
        code: String
    ): Single<AuthResponse> = fromCallCompat(retrofit.authenticateCode(code, codeVerifier))

    /**
     * The token is passed explicitly and may be null, separately from whatever the token
     * interceptor adds.
     */
    override fun me(accessToken: AccessToken?): Single<AuthUser> = fromCallCompat(retrofit.me(accessToken))

    override fun acceptTransfer(
        transferId: String,
        signature: String?,
        paymentMethodToken: String?
    ): Single<TransferResponse> {

        // The payment token is always wrapped in a TransferPaidRequest body, even when it is null.
        return fromCallCompat(
            retrofit.acceptTransfer(
                transferId,
                signature,
                TransferPaidRequest(paymentMethodToken)
            )
        )
    }

    /**
     * The caller supplies the whole action URL, and the body sent is an empty Object().
     */
    override fun transferSaleAction(url: String): Single<TransferResponse> =
        fromCallCompat(retrofit.transferAction(url, Object()))

    override fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse> =
        fromCallCompat(retrofit.sendTransfer(transferRequest))

    override fun preTransferInfo(listingId: String, quantity: Int): Single<PreTransferInfoResponse> =
        fromCallCompat(retrofit.preTransferInfo(listingId, quantity))

    override fun userSuggestions(query: String): Single<UserSuggestionsResponse> =
        fromCallCompat(retrofit.userSuggestions(query))

    override fun paymentMethods(sandbox: Boolean): Single<PaymentMethodsResponse> =
        fromCallCompat(retrofit.paymentMethods(sandbox))

    /**
     * This sets sandbox on the caller's own PaymentMethod before sending, so the body and the
     * sandbox argument agree. The caller sees that change afterwards.
     */
    override fun addPaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<PaymentMethodResponse> {
        paymentMethod.sandbox = sandbox
        return fromCallCompat(retrofit.addPaymentMethod(paymentMethod, sandbox))
    }

    override fun deletePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): Single<DeletePaymentMethodResponse> {
        // Only the token identifies the method to delete, and the rest of the object is not sent.
        return fromCallCompat(retrofit.deletePaymentMethod(paymentMethod.token, sandbox))
    }

    /**
     * Mutates the caller's object in the same way as addPaymentMethod.
     */
    override fun updatePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<PaymentMethodResponse> {
        paymentMethod.sandbox = sandbox
        return fromCallCompat(retrofit.updatePaymentMethod(paymentMethod, sandbox))
    }

    override fun setDefaultPaymentMethod(
        paymentToken: String,
        sandbox: Boolean
    ): Single<ChangeDefaultPaymentMethodResponse> {
        // The token is copied into a new request body, so the caller never builds the request
        // itself.
        val request = ChangeDefaultPaymentMethodRequest()
        request.paymentMethodToken = paymentToken
        return fromCallCompat(
            retrofit.setDefaultPaymentMethod(
                request,
                sandbox
            )
        )
    }

    /**
     * The method is identified by its token and the body is an empty Object(). The result type is
     * the whole payment-methods list, not a single method.
     */
    override fun upgradePaymentMethodToRecoupment(payment: PaymentMethod, sandbox: Boolean): Single<PaymentMethodsResponse> =
        fromCallCompat(
            retrofit.upgradeToRecoupment(
                payment.token,
                Object(),
                sandbox
            )
        )

    override fun payoutMethods(): Single<PayoutMethodsResponse> = fromCallCompat(retrofit.payoutMethods())

    override fun addPayoutMethod(payoutMethodRequest: PayoutMethodRequest): Single<PayoutMethodResponse> =
        fromCallCompat(retrofit.addPayoutMethod(payoutMethodRequest))

    override fun editPayoutMethod(
        payoutMethodId: Long,
        request: PayoutMethodRequest
    ): Single<PayoutMethodResponse> = fromCallCompat(
        retrofit.editPayoutMethod(
            payoutMethodId,
            request
        )
    )

    override fun verifyPhone(phoneNumber: String, verificationCode: String): Single<AuthUser> =
        fromCallCompat(retrofit.verifyPhone(phoneNumber, verificationCode))

    override fun resendVerifyPhone(phoneNumber: String): Single<Void> =
        fromCallCompat(retrofit.resendVerifyPhone(phoneNumber))

    override fun updateAccount(userId: Int, params: Map<String, Any?>): Single<AuthUser> =
        fromCallCompat(retrofit.updateAccount(userId, params))

    override fun transactions(perPage: Int, page: Int): Single<TransactionsGalroTroResponse> =
        fromCallCompat(retrofit.transactions(perPage, page))

    /**
     * Each enabled flag appends its name plus a comma, and the trailing comma is kept. For
     * example, csInfo and logos true with characteristics false gives "csinfo,logos,". All false
     * sends an empty string.
     */
    override fun markets(csInfo: Boolean, logos: Boolean, characteristics: Boolean): Single<MarketsResponse> {
        val embeds = StringBuilder()

        if (csInfo) {
            embeds.append("csinfo,")
        }
        if (logos) {
            embeds.append("logos,")
        }
        if (characteristics) {
            embeds.append("characteristics,")
        }

        return fromCallCompat(retrofit.markets(embeds.toString()))
    }

    override fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleResponse> {
        return fromCallCompat(retrofit.marketplaceSale(marketplaceSaleId))
    }

    override fun prelistInfo(
        ticketGroupId: String,
        quantity: Int,
        pricePerTicket: BigDecimal?,
        listingId: String?
    ): Single<PrelistInfoResponse> {
        // pricePerTicket and listingId are passed through unchanged and may be null.
        return fromCallCompat(retrofit.prelistInfo(ticketGroupId, quantity, pricePerTicket, listingId))
    }

    override fun createMarketplaceListing(request: MarketplaceListingRequest): Single<MarketplaceListingResponse> {
        return fromCallCompat(retrofit.createMarketplaceListing(request))
    }

    override fun changeMarketplaceListingPricing(
        marketplaceListingId: String,
        request: PricingStrategyRequest
    ): Single<PricingStrategyResponse> {
        return fromCallCompat(retrofit.changeMarketplaceListingPricing(marketplaceListingId, request))
    }

    override fun closeMarketplaceListing(marketplaceListingId: String): Single<MarketplaceListingResponse> {
        // Closing sends an empty Object() as the body, like the other action calls.
        return fromCallCompat(retrofit.closeMarketplaceListing(marketplaceListingId, Object()))
    }

    override fun updateMarketplacesForListing(
        marketplaceListingId: String,
        request: MarketplacesUpdateRequest
    ): Single<MarketplacesUpdateResponse> {
        return fromCallCompat(retrofit.updateMarketplacesForListing(marketplaceListingId, request))
    }

    override fun billingInfo(countryCode: String): Single<BillingInfoResponse> {
        return fromCallCompat(retrofit.billingInfo(countryCode))
    }

    /**
     * Returns the Call directly, with its type inferred from the interface, and does not wrap it
     * in a Single.
     */
    override fun googlePayPasses(apiUrl: String) = retrofit.googlePayPasses(apiUrl)

    /**
     * Overloads the URL version by parameter type. The ticket ids are forwarded as a list.
     */
    override fun googlePayPasses(ticketIds: List<String>): Call<GooglePayPassesResponse> {
        return retrofit.googlePayPassesByTicketId(ticketIds)
    }

    override fun myTickets(url: String) = retrofit.myTickets(url)

    /**
     * A null refreshCount is forwarded as is.
     */
    override fun eventTickets(eventId: String, refreshCount: Long?): Call<EventTicketsResponse> {
        return retrofit.eventTickets(eventId, refreshCount)
    }

    /**
     * The caller receives the raw ResponseBody and must close it after reading, as OkHttp
     * requires.
     */
    override fun downloadPdf(url: String): Call<ResponseBody> {
        return retrofit.downloadPdf(url)
    }

    override fun widgets(eventId: String): Call<WidgetsResponse> {
        return retrofit.widgets(eventId)
    }

    /**
     * Void means only the status matters. Nothing runs until the caller executes the Call.
     */
    override fun dismissIngestion(id: String): Call<Void> {
        return retrofit.dismissIngestion(id)
    }

    /**
     * Every identifier may be null, and extraQueries carries any further query parameters
     * alongside them.
     */
    override fun dismissPrompt(
        promptId: String?,
        deviceId: String?,
        uuid: String?,
        advertisingId: String?,
        extraQueries: Map<String, String>
    ): Call<Void> {
        return retrofit.dismissPrompt(
            promptId,
            deviceId,
            uuid,
            advertisingId,
            extraQueries
        )
    }

    /**
     * Declared without members.
     */
    public companion object
}
