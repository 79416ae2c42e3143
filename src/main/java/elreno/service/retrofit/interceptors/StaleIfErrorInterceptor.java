package elreno.service.retrofit.interceptors;

import android.text.TextUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

import elreno.service.CacheControl;

/**
 * Intercepts a request to apply CacheControl, {@link okhttp3.CacheControl.Builder#onlyIfCached()} to the request if the request was unsuccessful,
 * there was an error returned from the server <table>
 * <tbody>
 * <tr><td>500</td><td>Internal Service Error</td></tr>
 * <tr><td>502</td><td>Bad Gateway</td></tr>
 * <tr><td>503</td><td>Service Unavailable</td></tr>
 * <tr><td>504</td><td>Gateway Timeout</td></tr>
 * </tbody>
 * </table>
 * <p>
 * This checks for the "stale-if-error" value in the Cache-Control header, if it is present it will append
 * the CacheControl the request it returns from the server.
 *
 */
public class StaleIfErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String cacheControlHeaderValue = request.header("Cache-Control");
        Map<String, String> cacheControlDirectives = new HashMap<>();
        // With no Cache-Control header the map stays empty, so the request passes straight
        // through.
        if (!TextUtils.isEmpty(cacheControlHeaderValue)) {
            cacheControlDirectives = CacheControl.parseCacheControl(cacheControlHeaderValue);
        }

        // Methods that invalidate the cache (POST, PUT, PATCH, DELETE, MOVE) never get the cache
        // fallback.
        boolean containsStaleIfErrorHeaderValue = cacheControlDirectives.containsKey("stale-if-error")
                && isCacheableMethod(request.method());

        if (!containsStaleIfErrorHeaderValue) {
            return chain.proceed(request);
        }

        Response response = null;
        // An unknown host leaves response null and falls through to the cache. Other IOExceptions
        // propagate to the caller.
        try {
            response = chain.proceed(request);
            if (response.isSuccessful()) {
                return response;
            }
        } catch (UnknownHostException uhe) {
            // No internet connection.
            if (TextUtils.isEmpty(cacheControlDirectives.get("stale-if-error"))) {
                throw uhe;
            }
        }

        // Other non-2xx codes, such as 404, are returned as the server sent them.
        if (response != null && !isValidRfc5861ErrorCode(response.code())) {
            return response;
        }

        String staleIfErrorHeaderValue = cacheControlDirectives.get("stale-if-error");
        if (TextUtils.isEmpty(staleIfErrorHeaderValue)) {
            return response;
        }

        // Serve only from the cache, accepting an entry up to N seconds past expiry. If nothing
        // qualifies, OkHttp answers with a 504 of its own.
        okhttp3.CacheControl newCacheControl = new okhttp3.CacheControl.Builder().onlyIfCached()
                .maxStale(Integer.valueOf(staleIfErrorHeaderValue), TimeUnit.SECONDS)
                .build();
        Request newRequest = request.newBuilder()
                .cacheControl(newCacheControl)
                .build();
        if (response != null) {
            response.close();
        }
        response = chain.proceed(newRequest);
        return response;
    }

    private boolean isCacheableMethod(String method){
        return !HttpMethod.invalidatesCache(method);
    }

    /**
     * Returns true if the error code is one of the following as specified by RFC-5861:
     *  504
     *  503
     *  502
     *  500
     */
    private boolean isValidRfc5861ErrorCode(int code) {
        return code == 500 || code == 502 || code == 503 || code == 504;
    }
}
