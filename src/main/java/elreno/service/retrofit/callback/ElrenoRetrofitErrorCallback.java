package elreno.service.retrofit.callback;

import android.content.Context;

import elreno.service.ElrenoError;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands an HTTP error on to onFailure as an ElrenoError. The context, when given, is the screen
 * the call was made for.
 */
public abstract class ElrenoRetrofitErrorCallback<T> extends ElrenoRetrofitCallback<T> {

    protected final Context mContext;

    public ElrenoRetrofitErrorCallback(final Context context) {
        mContext = context;
    }

    @Override
    protected void onHttpError(final Call<T> call, final Response<T> response) {
        onFailure(call, new ElrenoError(response));
    }
}
