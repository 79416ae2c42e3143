package com.galrotro.android.rx;

import android.annotation.TargetApi;

import com.galrotro.android.rx.util.RetrofitHttpExceptionTransformer;

import retrofit2.Call;
import retrofit2.Response;

import rx.Single;
import rx.SingleEmitter;

@TargetApi(19)
public final class CallMapper {

    /**
     * Converts a Call into a Single.
     * Subscribing to the Single causes the call to be executed. Unsubscribing cancels the call.
     */
    public static <T> Single<Response<T>> fromCall(final Call<T> call) {
        // Every subscription clones the call, because a Retrofit Call can be executed only once.
        // The original call is never run, so the Single can be subscribed repeatedly.
        return Single.fromEmitter((SingleEmitter<Response<T>> emitter) -> {
                Call<T> cloned = call.clone();
                Response<T> response = null;

                // set cancellation in case someone unsubscribes from our emitter
                emitter.setCancellation(cloned::cancel);

                // make the request
                try {
                    // Blocks the subscribing thread, so the scheduler is chosen by the subscriber.
                    response = cloned.execute();

                } catch (Exception e) {
                    emitter.onError(e);
                }

                // After an exception the response stays null, so exactly one terminal event is
                // emitted.
                if (response != null) {
                    emitter.onSuccess(response);
                }
            }
        );
    }


    /**
     * Same as fromCall, then passed through RetrofitHttpExceptionTransformer to give a Single of
     * T.
     */
    public static <T> Single<T> fromCallCompat(final Call<T> call) {
        return fromCall(call).compose(new RetrofitHttpExceptionTransformer<>());
    }
}
