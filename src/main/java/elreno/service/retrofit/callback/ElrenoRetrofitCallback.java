package elreno.service.retrofit.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Splits a response into success (2xx) and HTTP error, after onComplete. */
public abstract class ElrenoRetrofitCallback<T> implements Callback<T> {

    /** The response header in which the backend gives a message for the user. */
    public static final String HEADER_X_FAN360_MESSAGE = "X-Fan360-Message";

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        onComplete(call);
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onHttpError(call, response);
        }
    }

    protected abstract void onHttpError(Call<T> call, Response<T> response);

    protected abstract void onSuccess(Call<T> call, Response<T> response);

    /** Called for every response, before onSuccess or onHttpError. */
    public void onComplete(Call<T> call) {
    }
}
