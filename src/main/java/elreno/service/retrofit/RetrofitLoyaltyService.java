/*
 * One Retrofit endpoint that removes a customer's loyalty card.
 */
package elreno.service.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/**
 * A customer's loyalty cards.
 */
public interface RetrofitLoyaltyService {

    /**
     * Both ids are path segments; the answer body is returned raw.
     */
    @DELETE("edge/customers/{customerId}/loyaltyCards/{cardId}")
    Call<ResponseBody> deleteLoyaltyCardById(@Path("customerId") String customerId, @Path("cardId") String cardId);
}
