/*
 * Retrofit endpoints for an organization's configs, each item in a ConfigWrapper. Some types are
 * fixed in the path or in a query string written into the relative URL, and the by-type calls take
 * a ConfigTypeCode as a query or path value. Lookups by query return a list of wrappers; lookups
 * by path return a single one.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.config.AutoCheckInConfig;
import com.sportinginnovations.elreno.fan360.config.ConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.LoginConfig;
import com.sportinginnovations.elreno.fan360.config.SubOrgConfig;
import com.sportinginnovations.elreno.fan360.config.TabListConfig;
import com.sportinginnovations.elreno.fan360.config.TermsConfig;
import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The organization's configs, each in its wrapper: login, terms, tabs, sub-organizations, view descriptors, auto check-in.
 */
public interface RetrofitConfigService {

    /**
     * The login and by-type tab lookups are the only ones here that take a Cache-Control header.
     */
    @GET("edge/organizations/{orgId}/configs/LOGIN")
    Call<ConfigWrapper<LoginConfig>> getLoginConfig(@Path("orgId") String orgId, @Header("Cache-Control") String cacheControl);

    /**
     * The type is written into the URL, so this call always asks for TERMS_OF_SERVICE.
     */
    @GET("edge/organizations/{orgId}/configs?type=TERMS_OF_SERVICE")
    Call<List<ConfigWrapper<TermsConfig>>> getTermsConfig(@Path("orgId") String orgId);

    /**
     * The enum becomes the type query parameter; with a null type Retrofit leaves the parameter
     * out.
     */
    @GET("edge/organizations/{orgId}/configs")
    Call<List<ConfigWrapper<TabListConfig>>> getTabsConfigByType(@Path("orgId") String orgId, @Query("type") ConfigTypeCode type);

    /**
     * Here the type is a path segment, so a single wrapper comes back instead of a list.
     */
    @GET("edge/organizations/{orgId}/configs/{type}")
    Call<ConfigWrapper<TabListConfig>> getTabConfigByType(@Path("orgId") String orgId, @Path("type") ConfigTypeCode type, @Header("Cache-Control") String cacheControl);

    @GET("edge/organizations/{orgId}/configs?type=SUB_ORGS")
    Call<List<ConfigWrapper<SubOrgConfig>>> getSubOrgConfig(@Path("orgId") String orgId);

    @GET("edge/organizations/{orgId}/configs")
    Call<List<ConfigWrapper<ViewDescriptorConfig>>> getViewDescriptorConfigByType(@Path("orgId") String orgId, @Query("type") ConfigTypeCode type);

    /**
     * Takes no Cache-Control value, unlike the login lookup.
     */
    @GET("edge/organizations/{orgId}/configs/AUTO_CHECKIN")
    Call<ConfigWrapper<AutoCheckInConfig>> getAutoCheckInConfig(@Path("orgId") String orgId);
}
