/*
 * Retrofit endpoints for a venue and its map image.
 */
package elreno.service.retrofit;

import com.sportinginnovations.elreno.fan360.venue.Venue;

import elreno.module.venue.map.VenueMapImage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Venues.
 */
public interface RetrofitVenueService {

    /**
     * The venue by its id; the map image below uses the same id.
     */
    @GET("edge/venues/{venueId}")
    Call<Venue> getVenueById(@Path("venueId") String venueId);

    /** Read through VenueMapsConverterFactory. */
    @GET("edge/venues/{venueId}/map")
    Call<VenueMapImage> getVenueMapImage(@Path("venueId") String venueId);
}
