/*
 * Splits a Retrofit outcome into the success, failure and completion callbacks the caller set. The
 * setters fill one slot each and return this, so they can be chained. An HTTP error response is
 * sent down the failure path as an ElrenoError, which reads its error body.
 */
package elreno.service.retrofit.callback;

import elreno.service.ElrenoError;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The chained callback: completion first, then success for a 2xx response, failure for an error
 * response (as an ElrenoError) or for no response.
 */
public class ElrenoCallbackImpl<T> implements ElrenoCallback<T> {

    /**
     * Each slot holds one callback; setting it again replaces the last one, and an empty slot is
     * skipped.
     */
    private SuccessCallback<T> mSuccess;
    private FailureCallback<T> mFailure;
    private CompleteCallback<T> mComplete;

    @Override
    public ElrenoCallback<T> onSuccess(final SuccessCallback<T> callback) {
        mSuccess = callback;
        return this;
    }

    @Override
    public ElrenoCallback<T> onFailure(final FailureCallback<T> callback) {
        mFailure = callback;
        return this;
    }

    @Override
    public ElrenoCallback<T> onComplete(final CompleteCallback<T> callback) {
        mComplete = callback;
        return this;
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // An error response goes through onFailure, so completion still runs first and only once
        // before the failure callback.
        if (!response.isSuccessful()) {
            onFailure(call, new ElrenoError(response));
            return;
        }
        // Completion runs before success, so it sees the call before the result is handled.
        if (mComplete != null) {
            mComplete.onComplete(call);
        }
        if (mSuccess != null) {
            mSuccess.onSuccess(call, response);
        }
    }

    /**
     * Reached both for network failures and for error responses passed on from onResponse.
     */
    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        if (mComplete != null) {
            mComplete.onComplete(call);
        }
        if (mFailure != null) {
            mFailure.onFailure(call, t);
        }
    }
}
