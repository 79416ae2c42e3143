package com.galrotro.android.rx

import android.util.Log
import com.galrotro.android.gson.HttpErrorException
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Cancellable
import retrofit2.Call
import retrofit2.Response

/**
 * Each subscription runs a clone synchronously on the subscribing thread, so the original Call can
 * be converted more than once.
 */
fun <T> Call<T>.toSingle(): Single<Response<T>> {
    return Single.create { e ->

        // Clone the request so we are sure we can execute it.
        val call = this.clone()

        // Disposing the source will cancel the INFLIGHT request.
        e.setCancellable(Cancellable { call.cancel() })

        try {
            // Non-2xx statuses do not throw here; they arrive as a Response and are handled by
            // retrofitHttpExceptions.
            e.onSuccess(call.execute())
        } catch (throwable: Throwable) {
            try {
                // tryOnError drops the error if the subscriber has already disposed, instead of
                // sending it to the global RxJava error handler.
                e.tryOnError(throwable)
            } catch (deliveryError: Throwable) {
                Log.w("CallMapper", "Unable to deliver onError()")
            }
        }
    }
}

fun <T> Call<T>.toSingleCompat(): Single<T> {
    return this
        .toSingle()
        .retrofitHttpExceptions()
}

/**
 * Never completes empty, because a null body fails with a NullPointerException.
 */
fun <T> Call<T>.toMaybeCompat(): Maybe<T> {
    return toSingleCompat().toMaybe()
}

/**
 * Turns Single<Response<T>> from Retrofit into Single<T> by emitting Single.error()
 * on unsuccessful (non-{@code 2XX}) responses.
 */
fun <T> Single<Response<T>>.retrofitHttpExceptions(): Single<T> {
    return flatMap { response ->
        if (response.isSuccessful) {
            // Force casting so that null results throw a NPE
            Single.just(response.body()!!)
        } else {
            Single.error(HttpErrorException(response))
        }
    }
}
