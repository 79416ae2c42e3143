/*
 * Declares the Retrofit endpoints the SDK calls on the enterprise API: marketplace listings and
 * sales, payment and payout methods, account and phone verification, day-of-event tickets, widgets
 * and passes, transfers and the OAuth code exchange. Each method only describes a request.
 * Retrofit builds the implementation, and each returned Call runs once, either synchronously with
 * execute or asynchronously with enqueue. Relative paths such as markets/settings resolve against
 * the Retrofit instance's base URL, while the @Url methods take their address at call time. Bodies
 * and responses go through whatever converter that Retrofit instance is configured with.
 */
package com.galrotro.android.sdk.network;

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse;
import com.galrotro.android.gson.Lenient;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.model.response.BillingInfoResponse;
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse;
import com.galrotro.api.model.response.DeletePaymentMethodResponse;
import com.galrotro.api.model.response.MarketplacesUpdateResponse;
import com.galrotro.api.model.response.MarketsResponse;
import com.galrotro.api.model.response.PaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.MarketplaceListingResponse;
import com.galrotro.api.model.sales.MarketplaceSaleResponse;
import com.galrotro.api.model.sales.PayoutMethodRequest;
import com.galrotro.api.model.sales.PayoutMethodResponse;
import com.galrotro.api.model.sales.PayoutMethodsResponse;
import com.galrotro.api.model.sales.PreTransferInfoResponse;
import com.galrotro.api.model.sales.PrelistInfoResponse;
import com.galrotro.api.model.sales.PricingStrategyRequest;
import com.galrotro.api.model.sales.PricingStrategyResponse;
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse;
import com.galrotro.api.model.transfers.TransferPaidRequest;
import com.galrotro.api.model.transfers.TransferRequest;
import com.galrotro.api.model.transfers.TransferResponse;
import com.galrotro.api.model.transfers.UserSuggestionsResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit rejects a base URL whose path does not end in a slash, so these relative paths are
 * always appended below that base path.
 */
public interface GalroTroEnterpriseApi {

    @GET("markets/settings")
    Call<MarketsResponse> markets(@Query("includes") String includes);

    @POST("listings")
    Call<MarketplaceListingResponse> createMarketplaceListing(@Body MarketplaceListingRequest body);

    @PUT("listings/{id}/pricing_strategy")
    Call<PricingStrategyResponse> changeMarketplaceListingPricing(@Path("id") String listingId,
                                                                  @Body PricingStrategyRequest body);

    /**
     * The body can be any object and is serialized by the configured converter as given, so the
     * caller decides the JSON shape of the close request.
     */
    @PUT("listings/{id}/close")
    Call<MarketplaceListingResponse> closeMarketplaceListing(@Path("id") String listingId, @Body Object body);

    @PUT("listings/{id}/user_marketplaces")
    Call<MarketplacesUpdateResponse> updateMarketplacesForListing(@Path("id") String listingId,
                                                                  @Body MarketplacesUpdateRequest body);

    @GET("sales/{id}")
    Call<MarketplaceSaleResponse> marketplaceSale(@Path("id") String saleId);

    @GET("users/suggestions")
    Call<UserSuggestionsResponse> userSuggestions(@Query("q") String query);

    /**
     * sandbox is a primitive boolean, so every payment method call that takes it sends
     * sandbox=true or sandbox=false and never omits it.
     */
    @GET("payment_methods")
    Call<PaymentMethodsResponse> paymentMethods(@Query("sandbox") boolean sandbox);

    @POST("payment_methods")
    Call<PaymentMethodResponse> addPaymentMethod(@Body PaymentMethod body, @Query("sandbox") boolean sandbox);

    @PUT("payment_methods")
    Call<PaymentMethodResponse> updatePaymentMethod(@Body PaymentMethod body, @Query("sandbox") boolean sandbox);

    /**
     * The method to delete is picked by token in the query string, not in the path, and no body is
     * sent.
     */
    @DELETE("payment_methods")
    Call<DeletePaymentMethodResponse> deletePaymentMethod(@Query("token") String token, @Query("sandbox") boolean sandbox);

    @PATCH("payment_methods")
    Call<ChangeDefaultPaymentMethodResponse> setDefaultPaymentMethod(@Body ChangeDefaultPaymentMethodRequest request, @Query("sandbox") boolean sandbox);

    @GET("payment_methods/billing_info")
    Call<BillingInfoResponse> billingInfo(@Query("country_code") String countryCode);

    @GET("payout_methods")
    Call<PayoutMethodsResponse> payoutMethods();

    @POST("payout_methods")
    Call<PayoutMethodResponse> addPayoutMethod(@Body PayoutMethodRequest body);

    /**
     * The long id is written into the path in decimal form, for example 42 gives
     * payout_methods/42.
     */
    @PUT("payout_methods/{id}")
    Call<PayoutMethodResponse> editPayoutMethod(@Path("id") long id, @Body PayoutMethodRequest body);

    @Lenient
    @GET("event_widgets/{eventId}")
    Call<WidgetsResponse> widgets(@Path("eventId") String eventId);

    /**
     * The Authorization header is taken from the given AccessToken's string form on this call
     * only; Retrofit leaves the header out when the value is null.
     */
    @GET("me")
    Call<AuthUser> me(@Header("Authorization") AccessToken auth);

    /**
     * Each map entry becomes a form field with its value in string form; Retrofit rejects a null
     * map, key or value with IllegalArgumentException, so absent entries must be dropped first.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    Call<AuthUser> updateAccount(@Path("user_id") int userId, @FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("users/mobile-phone/verify")
    Call<AuthUser> verifyPhone(@Field("mobile_phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("users/mobile-phone/resend-verify")
    Call<Void> resendVerifyPhone(@Field("mobile_phone") String phone);

    /**
     * The named values and the map entries are all sent as query parameters; a null named value is
     * omitted, but a null value inside queryMap is rejected.
     */
    @PUT("prompt/{promptId}/dismiss")
    Call<Void> dismissPrompt(@Path("promptId") String promptId,
                             @Query("device_id") String deviceId,
                             @Query("uuid") String uuid,
                             @Query("advertising_id") String advertisingId,
                             @QueryMap Map<String, String> queryMap);

    @POST
    Call<Void> dismissIngestion(@Url String dismissIngestionUrl);

    @GET
    Call<MyTicketsBuzzfeedResponse> myTickets(@Url String myTicketsUrl);

    /**
     * The raw body comes back unconverted, and OkHttp requires the caller to close it, or read it
     * fully, to release the connection.
     */
    @GET
    Call<ResponseBody> downloadPdf(@Url String pdfUrl);

    @GET
    Call<GooglePayPassesResponse> googlePayPasses(@Url String googlePayPassesUrl);

    /**
     * The list expands to one ticket_ids[] parameter per element, so two ids send the name twice
     * and an empty list sends none.
     */
    @GET("google_pay_passes")
    Call<GooglePayPassesResponse> googlePayPassesByTicketId(@Query("ticket_ids[]") List<String> passId);

    /**
     * Returns event tickets for this user for the specified event.
     */
    @GET("event_tickets/{eventId}")
    Call<EventTicketsResponse> eventTickets(@Path("eventId") String eventId, @Query("refresh_count") Long refreshCount);

    /**
     * Both paging values are boxed Integers, so null leaves that parameter out of the request.
     */
    @GET("transactions")
    Call<TransactionsGalroTroResponse> transactions(@Query("per_page") Integer itemCount, @Query("page") Integer pageNum);

    /**
     * pricePerTicket is sent in BigDecimal string form, which keeps its scale: 25.50 goes out as
     * 25.50, not as a rounded binary double.
     */
    @GET("tickets/groups/{id}/prelist-info")
    Call<PrelistInfoResponse> prelistInfo(@Path("id") String id,
                                          @Query("quantity") Integer quantity,
                                          @Query("price_per_ticket") BigDecimal pricePerTicket,
                                          @Query("listing_id") String listingId);

    @GET("tickets/groups/{id}/pretransfer_info")
    Call<PreTransferInfoResponse> preTransferInfo(@Path("id") String id,
                                                  @Query("quantity") Integer quantity);

    @POST("transfers")
    Call<TransferResponse> sendTransfer(@Body TransferRequest body);

    /**
     * Accept a transfer pending the users decision
     */
    @PUT("transfers/{transfer_id}/{transfer_signature}/accept")
    Call<TransferResponse> acceptTransfer(@Path("transfer_id") String id,
                                          @Path("transfer_signature") String signature,
                                          @Body TransferPaidRequest body);

    /**
     * Perform the recipient action on transfer
     */
    @PUT
    Call<TransferResponse> transferAction(@Url String url,
                                          @Body Object body);

    /**
     * Upgrade credit card to support Recoupments
     */
    @POST("payment_methods/{token}/upgrade")
    Call<PaymentMethodsResponse> upgradeToRecoupment(@Path("token") String token,
                                                     @Body Object body,
                                                     @Query("sandbox") boolean sandbox);

    /**
     * grant_type is fixed inside the path's query string, while code and code_verifier go as form
     * fields; code_verifier is the PKCE secret matching the challenge used when authorization
     * began.
     */
    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=authorization_code")
    Call<AuthResponse> authenticateCode(@Field("code") String code,
                                        @Field("code_verifier") String codeVerifier);
}
