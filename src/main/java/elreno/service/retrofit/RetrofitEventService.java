/*
 * Retrofit endpoints for an organization's schedule and the filters it can be narrowed by.
 */
package elreno.service.retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import elreno.module.filteredschedule.FilteredScheduleViewDescriptor;

/**
 * An organization's schedule and its filters.
 */
public interface RetrofitEventService {

    /**
     * Returns the same descriptor type as the schedule itself.
     */
    @GET("edge/organizations/{orgId}/schedule/filters")
    Call<FilteredScheduleViewDescriptor> getAvailableFilters(@Path("orgId") String orgId);

    /**
     * Each map entry becomes one query parameter, so an empty map sends the bare path.
     */
    @GET("edge/organizations/{orgId}/schedule")
    Call<FilteredScheduleViewDescriptor> getFilterableSchedule(@Path("orgId") String orgId, @QueryMap Map<String, String> params);
}
