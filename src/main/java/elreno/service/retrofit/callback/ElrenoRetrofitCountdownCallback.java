package elreno.service.retrofit.callback;

import java.util.HashMap;
import java.util.Map;

import elreno.service.ElrenoError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback for a number of calls. The wrapped callback hears once: onResponse with the last
 * response when every call succeeded, or onFailure with the first failure, when all have ended.
 * Each call's response stays available through getResponseForCall.
 */
public class ElrenoRetrofitCountdownCallback<T> implements Callback<T> {

    private int mRemaining;
    private Callback<T> mWrappedCallback;
    private final Map<Call<T>, Response<T>> mResponses = new HashMap<>();
    private Call<T> mFailedCall;
    private Throwable mFailure;
    private boolean mFailed;
    private Call<T> mLastCall;
    private Response<T> mLastResponse;

    public ElrenoRetrofitCountdownCallback(final int count) {
        this(count, null);
    }

    public ElrenoRetrofitCountdownCallback(final int count, final Callback<T> wrappedCallback) {
        mRemaining = count;
        mWrappedCallback = wrappedCallback;
    }

    /** Set after the calls were enqueued: if they have all ended already, it is told at once. */
    public synchronized void setWrappedCallback(final Callback<T> wrappedCallback) {
        mWrappedCallback = wrappedCallback;
        if (mRemaining == 0) {
            finish();
        }
    }

    public synchronized Response<T> getResponseForCall(final Call<T> call) {
        return mResponses.get(call);
    }

    @Override
    public synchronized void onResponse(final Call<T> call, final Response<T> response) {
        mResponses.put(call, response);
        if (response.isSuccessful()) {
            mLastCall = call;
            mLastResponse = response;
        } else {
            fail(call, new ElrenoError(response));
        }
        countDown();
    }

    @Override
    public synchronized void onFailure(final Call<T> call, final Throwable t) {
        fail(call, t);
        countDown();
    }

    private void fail(final Call<T> call, final Throwable t) {
        if (!mFailed) {
            mFailed = true;
            mFailedCall = call;
            mFailure = t;
        }
    }

    private void countDown() {
        if (--mRemaining == 0 && mWrappedCallback != null) {
            finish();
        }
    }

    private void finish() {
        if (mWrappedCallback == null) {
            return;
        }
        final Callback<T> callback = mWrappedCallback;
        mWrappedCallback = null;
        if (mFailed) {
            callback.onFailure(mFailedCall, mFailure);
        } else {
            callback.onResponse(mLastCall, mLastResponse);
        }
    }
}
