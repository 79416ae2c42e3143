/*
 * One Retrofit endpoint: an organization's light-up config.
 */
package elreno.service.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import elreno.module.lightUp.LightUpConfig;

/**
 * The light-up config of an organization.
 */
public interface RetrofitLightItUpService {

    /**
     * Read by org id alone, with no Cache-Control value.
     */
    @GET("edge/organizations/{orgId}/lightup")
    Call<LightUpConfig> getLightUpConfig(@Path("orgId") String orgId);
}
