package com.galrotro.android.rx.util;

import com.galrotro.android.gson.HttpErrorException;

import retrofit2.Response;

import rx.Single;

/**
 * A {@link rx.Single} transformer to turn
 * {@link Response} objects into their body, or into {@link HttpErrorException} errors when the response
 * was not successful.
 *
 * Usage:
 * <pre>
 *  response.compose(new RetrofitHttpExceptionTransformer&lt;T&gt;());
 * </pre>
 */
public class RetrofitHttpExceptionTransformer<T> implements Single.Transformer<Response<T>, T> {
    @Override
    public Single<T> call(Single<Response<T>> responseSingle) {
        // A non-2xx response becomes an HttpErrorException that carries the whole response, not
        // just the status code. A successful body may be null (for example a 204), and it is
        // emitted unchanged.
        return responseSingle.flatMap(response -> {
            if (response.isSuccessful()) {
                return Single.just(response.body());
            }

            return Single.error(new HttpErrorException(response));
        });
    }
}
