/*
 * Retrofit endpoints for push: registering a device, then reading and changing its topic
 * subscriptions by org id and registration id.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.push.Device;
import com.sportinginnovations.elreno.fan360.push.Subscription;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Device registration and push topics.
 */
public interface RetrofitPushService {

    /**
     * Registration is the only call here without an org id in the path.
     */
    @POST("edge/push/devices")
    Call<ResponseBody> postDeviceRegistration(@Body Device device);

    @DELETE("edge/organizations/{orgId}/push/devices/{registrationId}")
    Call<ResponseBody> deletePushRegistration(@Path("orgId") String orgId, @Path("registrationId") String registrationId);

    /**
     * All topics the organization offers, as against getSubscribedTopics for one device.
     */
    @GET("edge/organizations/{orgId}/push/topics")
    Call<List<Subscription>> getAvailablePushTopics(@Path("orgId") String orgId);

    @GET("edge/organizations/{orgId}/push/devices/{registrationId}/topics")
    Call<List<Subscription>> getSubscribedTopics(@Path("orgId") String orgId, @Path("registrationId") String registrationId);

    /**
     * Subscribing posts the list of topics as the body.
     */
    @POST("edge/organizations/{orgId}/push/devices/{registrationId}/topics")
    Call<ResponseBody> postSubscribeToTopics(@Path("orgId") String orgId, @Path("registrationId") String registrationId, @Body List<Subscription> topics);

    @HTTP(method = "DELETE", path = "edge/organizations/{orgId}/push/devices/{registrationId}/topics", hasBody = true)
    Call<ResponseBody> postUnsubscribeFromTopics(@Path("orgId") String orgId, @Path("registrationId") String registrationId, @Body List<Subscription> topics);
}
