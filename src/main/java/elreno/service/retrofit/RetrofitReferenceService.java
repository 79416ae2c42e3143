/*
 * One Retrofit endpoint for reference sets, selected by three path segments.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.common.ReferenceSet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Reference sets, such as the gender choices.
 */
public interface RetrofitReferenceService {

    /**
     * Topology, topography and key each fill one segment; the answer is a list of sets.
     */
    @GET("edge/reference/{topology}/{topography}/{key}")
    Call<List<ReferenceSet>> getReferenceSet(@Path("topology") String topology, @Path("topography") String topography, @Path("key") String key);
}
