/*
 * Wraps a failed Retrofit response as an IOException whose message is the status, so code 404 with
 * message "Not Found" gives "404 Not Found".
 */
package com.galrotro.android.gson;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;

public class HttpErrorException extends IOException {
    public final Response response;

    public HttpErrorException(Response response) {
        super(String.format(Locale.US, "%d %s", response.code(), response.message()));
        this.response = response;
    }

    /**
     * Parses the error body with the standard Gson; any failure, such as a missing body or bad
     * JSON, returns null instead of throwing.
     */
    public <T> T getBodyAs(Class<T> clazz) {
        try {
            return GalroTroGson.INSTANCE.getStandardGson().fromJson(response.errorBody().charStream(), clazz);
        } catch (Exception ignored) {
            return null;
        }
    }
}
