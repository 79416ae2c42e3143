package elreno.service.retrofit;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import elreno.module.media.domain.ContentObject;

/**
 * Media files fetched by their full URL, such as radio playlists, and the org's media feeds.
 */
public interface RetrofitMediaService {

    @GET
    Call<ResponseBody> getPlaylistContent(@Url String url);

    @GET("edge/organizations/{orgId}/media/{media}")
    Call<List<ContentObject>> getMediaContent(@Path("orgId") String orgId, @Path("media") String media);
}
