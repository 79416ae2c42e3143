package elreno.service.retrofit.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Splits a response into success (2xx) and HTTP error. */
public abstract class ElrenoRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onHttpError(call, response);
        }
    }

    protected abstract void onHttpError(Call<T> call, Response<T> response);

    protected abstract void onSuccess(Call<T> call, Response<T> response);
}
