/*
 * A Retrofit callback that drops every outcome, for fire-and-forget calls that return a
 * ResponseBody.
 */
package elreno.service.retrofit.callback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** For calls whose result nobody waits for. */
public class ElrenoEmptyRetrofitCallback implements Callback<ResponseBody> {

    /**
     * Success and HTTP error responses are both dropped unread.
     */
    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // ignored
    }

    /**
     * Network failures are dropped too.
     */
    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        // ignored
    }
}
