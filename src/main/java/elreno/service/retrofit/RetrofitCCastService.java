/*
 * One Retrofit endpoint: the current video channel of an organization.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.ccast.CCastChannel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The in-venue video channel of an organization.
 */
public interface RetrofitCCastService {

    /**
     * Cache-Control comes from the caller, for example CacheControl.DEFAULT.
     */
    @GET("edge/organizations/{orgId}/ccast/channel")
    Call<CCastChannel> getCurrentCCastChannel(@Path("orgId") String orgId, @Header("Cache-Control") String cacheControl);
}
