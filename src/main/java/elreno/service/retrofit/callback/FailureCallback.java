package elreno.service.retrofit.callback;

import retrofit2.Call;

/** Told of a failure: no response, or an error response as an ElrenoError. */
public interface FailureCallback<T> {
    void onFailure(Call<T> call, Throwable t);
}
