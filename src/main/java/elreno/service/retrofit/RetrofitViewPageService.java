package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Manifests the UI capabilities exposed by a fan360 server instance for retrieving UI modules.
 */
public interface RetrofitViewPageService {

    // Get view pages by type
    @GET("edge/organizations/{orgId}/pages/{pageType}")
    Call<ViewDescriptorConfig> getViewPageConfigByType(
            @Path("orgId") String orgId,
            @Path("pageType") String pageType,
            @Header("Cache-Control") String cacheControlHeaderValue);
}
