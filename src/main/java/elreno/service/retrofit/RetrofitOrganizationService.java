/*
 * Retrofit endpoints for an organization's navigation config and zones, and for reporting a
 * customer's location.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.common.Location;
import com.sportinginnovations.elreno.fan360.config.MainElrenoConfig;
import com.sportinginnovations.elreno.fan360.organization.UserLocation;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The organization's navigation config, its zones, and where customers are.
 */
public interface RetrofitOrganizationService {

    /**
     * The one cached lookup here: the Cache-Control value comes from the caller.
     */
    @GET("edge/organizations/{orgId}/navigation")
    Call<MainElrenoConfig> getNavigationConfigForOrg(@Path("orgId") String orgId, @Header("Cache-Control") String cacheControl);

    /**
     * Zones come back as a list of Location objects.
     */
    @GET("edge/organizations/{orgId}/zones")
    Call<List<Location>> getZonesForOrganization(@Path("orgId") String orgId);

    /**
     * Sent under the customer path, not the organization one; the location is the body of a PUT.
     */
    @PUT("edge/customers/{customerId}/location")
    Call<ResponseBody> putUserLocation(@Path("customerId") String customerId, @Body UserLocation location);
}
