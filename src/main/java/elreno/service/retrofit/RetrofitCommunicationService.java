/*
 * Retrofit endpoints for a customer's communications, keyed by the customer id and by a message,
 * poll, survey or communication id in the path. The three detail lookups take a Cache-Control
 * value from the caller; the status, like and answer calls do not. The like and answer calls
 * return the updated descriptor instead of an empty body.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.communications.Answer;
import com.sportinginnovations.elreno.fan360.communications.TicketRequest;
import com.sportinginnovations.elreno.fan360.communications.TicketRequestResponse;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.CommunicationLikesDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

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
 * A customer's communications: messages, polls, surveys, their likes and statuses, and ticket requests.
 */
public interface RetrofitCommunicationService {

    /**
     * A message comes back as an info row descriptor; the header value is passed through, so
     * CacheControl.FORCE_REFRESH sends "no-cache".
     */
    @GET("edge/customers/{customerId}/communications/messages/{messageId}")
    Call<InfoCommRowDescriptor> getMessageDetailsById(@Path("customerId") String customerId, @Path("messageId") String messageId, @Header("Cache-Control") String cacheControl);

    @GET("edge/customers/{customerId}/communications/polls/{pollId}")
    Call<PollCommRowDescriptor> getPollDetailsById(@Path("pollId") String pollId, @Path("customerId") String customerId, @Header("Cache-Control") String cacheControl);

    @GET("edge/customers/{customerId}/communications/surveys/{surveyId}")
    Call<SurveyCommRowDescriptor> getSurveyDetailsById(@Path("surveyId") String surveyId, @Path("customerId") String customerId, @Header("Cache-Control") String cacheControl);

    /**
     * The status enum fills a path segment through Retrofit's string conversion of the value.
     */
    @PUT("edge/customers/{customerId}/communications/{commId}/status/{status}")
    Call<ResponseBody> updateCommunicationStatus(@Path("customerId") String customerId, @Path("commId") String commId, @Path("status") CustomerCommunicationStatusTypeCode status);

    /**
     * Liking is a POST and unliking a DELETE on the same path; both return the new likes
     * descriptor.
     */
    @POST("edge/customers/{customerId}/communications/{commId}/likes")
    Call<CommunicationLikesDescriptor> likeComm(@Path("customerId") String customerId, @Path("commId") String commId);

    @DELETE("edge/customers/{customerId}/communications/{commId}/likes")
    Call<CommunicationLikesDescriptor> unlike(@Path("customerId") String customerId, @Path("commId") String commId);

    /**
     * Polls and surveys both take an Answer body; the reply is the updated poll row.
     */
    @POST("edge/customers/{customerId}/communications/polls/{pollId}/answers")
    Call<PollCommRowDescriptor> submitPollAnswer(@Path("customerId") String customerId, @Path("pollId") String pollId, @Body Answer answer);

    @POST("edge/customers/{customerId}/communications/surveys/{surveyId}/answers")
    Call<SurveyCommRowDescriptor> submitSurveyAnswer(@Path("customerId") String customerId, @Path("surveyId") String surveyId, @Body Answer answer);

    /**
     * Sits under the organization path, so it needs the org id as well as the customer id.
     */
    @POST("edge/organizations/{orgId}/customers/{customerId}/ticketRequests")
    Call<TicketRequestResponse> createTicketRequest(@Path("orgId") String orgId, @Path("customerId") String customerId, @Body TicketRequest request);
}
