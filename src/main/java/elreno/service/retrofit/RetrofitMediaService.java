package elreno.service.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Media files fetched by their full URL, such as radio playlists.
 */
public interface RetrofitMediaService {

    @GET
    Call<ResponseBody> getPlaylistContent(@Url String url);
}
