package elreno.service.retrofit.interceptors;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

import elreno.service.CacheControl;

/**
 * Intercepts a request to evaluate its Cache-Control header for the "stale-while-revalidate" value. If it contains
 * it then it proceeds with the request using that value as {@link okhttp3.CacheControl.Builder#maxStale(int, TimeUnit)}.
 * If a successful response carries a Warning with code 110 (stale response) it sets the "X-Ui-Revalidate" response
 * header. This should be checked by the calling thread, and revalidated.
 */
public class StaleWhileRevalidateInterceptor implements Interceptor {

    /**
     * OkHttp adds Warning 110 ("Response is stale") when it serves an expired cached response.
     */
    private static final int STALE_WARNING_CODE = 110;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String cacheControlHeaderValue = request.header("Cache-Control");
        Map<String, String> cacheControlDirectives = new HashMap<>();
        if (!TextUtils.isEmpty(cacheControlHeaderValue)) {
            cacheControlDirectives = CacheControl.parseCacheControl(cacheControlHeaderValue);
        }

        boolean containsStaleWhileRevalidateHeaderValue = cacheControlDirectives.containsKey("stale-while-revalidate");

        // Cache-invalidating methods bypass this interceptor unchanged.
        if (!containsStaleWhileRevalidateHeaderValue || skipCache(request.method())) {
            return chain.proceed(request);
        }

        String staleWhileRevalidateDirectiveValue = cacheControlDirectives.get("stale-while-revalidate");
        // A directive without a value gives a max-stale of 0, so only fresh cached entries are
        // accepted.
        int maxStaleValue = 0;
        if (!TextUtils.isEmpty(staleWhileRevalidateDirectiveValue)) {
            maxStaleValue = Integer.parseInt(staleWhileRevalidateDirectiveValue);
        }
        okhttp3.CacheControl newCacheControl = new okhttp3.CacheControl.Builder()
                .maxStale(maxStaleValue, TimeUnit.SECONDS)
                .build();

        Response response =
                chain.proceed(request.newBuilder().cacheControl(newCacheControl).build());
        String warningHeader = response.header("Warning");
        // The first space-separated token is the warning code. For example, "110 HttpURLConnection
        // \"Response is stale\"" yields 110.
        boolean isStale = response.isSuccessful()
                && !TextUtils.isEmpty(warningHeader)
                && Integer.valueOf(warningHeader.split(" ")[0]) == STALE_WARNING_CODE;
        if (isStale) {
            // The stale body is still returned. The header only tells the caller to request fresh
            // data.
            response = response.newBuilder().header("X-Ui-Revalidate", "true").build();
        }
        return response;
    }

    private boolean skipCache(String method){
        return HttpMethod.invalidatesCache(method);
    }

}
