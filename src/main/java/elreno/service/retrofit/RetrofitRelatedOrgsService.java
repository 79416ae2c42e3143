/*
 * Retrofit endpoints for the organizations related to one org and for the ones a customer follows.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MyTeamsDescriptor;
import com.sportinginnovations.elreno.fan360.organization.OrgFollowUpdate;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrgListDisplayGroup;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import elreno.module.favorites.RelatedOrgListWrapper;

/**
 * The organizations related to this one, and the ones a customer follows.
 */
public interface RetrofitRelatedOrgsService {

    /**
     * The whole related list, in a wrapper.
     */
    @GET("edge/organizations/{orgId}/relatedOrgs")
    Call<RelatedOrgListWrapper> getRelatedOrgs(@Path("orgId") String orgId);

    /**
     * The same organizations, grouped for display.
     */
    @GET("edge/organizations/{orgId}/relatedOrgs/groups")
    Call<List<RelatedOrgListDisplayGroup>> getRelatedOrgDisplayListGrouped(@Path("orgId") String orgId);

    /**
     * Reads the orgs the customer follows under this organization, as a MyTeamsDescriptor.
     */
    @GET("edge/organizations/{orgId}/customers/{customerId}/followed")
    Call<MyTeamsDescriptor> getRelatedOrgDisplayByGroup(@Path("orgId") String orgId, @Path("customerId") String customerId);

    /**
     * A follow change goes as one OrgFollowUpdate in a PUT to the customer's followed list, with
     * no org id in the path.
     */
    @PUT("edge/customers/{customerId}/followed")
    Call<ResponseBody> favoriteOrg(@Path("customerId") String customerId, @Body OrgFollowUpdate update);
}
