/*
 * Declares the fan360 account endpoints for Retrofit: each method maps one HTTP verb and relative
 * path to a Call, which the caller runs with execute or enqueue. Most paths carry the account id
 * as the {accountId} segment. Request models go out as @Body and are serialized by the configured
 * converter. Endpoints whose answer is not parsed return the raw ResponseBody.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.AuthenticationConnectionRequest;
import com.sportinginnovations.elreno.fan360.account.User;
import com.sportinginnovations.elreno.fan360.account.Username;
import com.sportinginnovations.elreno.fan360.common.Address;
import com.sportinginnovations.elreno.fan360.common.Asset;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.Phone;
import com.sportinginnovations.fan360.GalleryContent;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The fan360 accounts: sign-up, connection sign-in, the profile and its parts.
 */
public interface RetrofitAccountService {

    /**
     * Sign-up: the new account is the body, and the server's account comes back.
     */
    @POST("edge/accounts")
    Call<Account> createAccount(@Body Account account);

    @POST("edge/accounts/authenticate")
    Call<Account> authenticateConnection(@Body AuthenticationConnectionRequest request);

    /**
     * Username and password sign-in; connection sign-in goes through authenticateConnection above.
     */
    @POST("edge/accounts/login")
    Call<Account> authenticateUser(@Body User user);

    /**
     * The only cached lookup here: the header is the caller's value, so CacheControl.DEFAULT sends
     * "stale-while-revalidate=86400" (24*60*60 seconds) and CacheControl.FORCE_REFRESH sends
     * "no-cache".
     */
    @GET("edge/accounts/{accountId}")
    Call<Account> getAccountProfile(@Path("accountId") String accountId, @Header("Cache-Control") String cacheControl);

    /**
     * The answer comes back as an unparsed ResponseBody, as for the other add, update and remove
     * calls below.
     */
    @PUT("edge/accounts/{accountId}")
    Call<ResponseBody> updateAccount(@Path("accountId") String accountId, @Body Account account);

    @POST("edge/accounts/{accountId}/connections")
    Call<ResponseBody> addConnectionToAccount(@Path("accountId") String accountId, @Body AuthenticationConnectionRequest connection);

    @DELETE("edge/accounts/{accountId}/connections/{connectionId}")
    Call<ResponseBody> removeConnectionFromAccount(@Path("accountId") String accountId, @Path("connectionId") String connectionId);

    @POST("edge/accounts/{accountId}/assets")
    Call<ResponseBody> addAssetToAccount(@Path("accountId") String accountId, @Body Asset asset);

    @PUT("edge/accounts/{accountId}/assets/{assetId}")
    Call<ResponseBody> updateAccountAsset(@Path("accountId") String accountId, @Path("assetId") String assetId, @Body Asset asset);

    @POST("edge/accounts/{accountId}/emails")
    Call<ResponseBody> addEmailToAccount(@Path("accountId") String accountId, @Body Email email);

    @POST("edge/accounts/{accountId}/phones")
    Call<ResponseBody> addPhoneToAccount(@Path("accountId") String accountId, @Body Phone phone);

    @PUT("edge/accounts/{accountId}/phones/{phoneId}")
    Call<ResponseBody> updateAccountPhone(@Path("accountId") String accountId, @Path("phoneId") String phoneId, @Body Phone phone);

    @DELETE("edge/accounts/{accountId}/phones/{phoneId}")
    Call<ResponseBody> removeAccountPhone(@Path("accountId") String accountId, @Path("phoneId") String phoneId);

    @POST("edge/accounts/{accountId}/usernames")
    Call<ResponseBody> addUsernameToAccount(@Path("accountId") String accountId, @Body Username username);

    @POST("edge/accounts/{accountId}/addresses")
    Call<ResponseBody> addAddressToAccount(@Path("accountId") String accountId, @Body Address address);

    @PUT("edge/accounts/{accountId}/addresses/{addressId}")
    Call<ResponseBody> updateAccountAddress(@Path("accountId") String accountId, @Path("addressId") String addressId, @Body Address address);

    /**
     * Call<Void> asks for no body, so only the status of the answer is used.
     */
    @POST("edge/accounts/{accountId}/emails/verification")
    Call<Void> resendVerificationEmail(@Path("accountId") String accountId);

    /**
     * Sits under the organization path rather than the account one, so only the org id is needed.
     */
    @GET("edge/organizations/{orgId}/fancam/galleries")
    Call<List<GalleryContent>> getFancamGalleries(@Path("orgId") String orgId);
}
