package elreno.service.retrofit.callback;

import retrofit2.Call;
import retrofit2.Response;

/** Told of a successful response. */
public interface SuccessCallback<T> {
    void onSuccess(Call<T> call, Response<T> response);
}
