package elreno.service.retrofit.interceptors;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * fan360 answers without cache headers. A successful GET answer is given "max-age=0", so OkHttp
 * stores it: it is then always stale, and served from the cache only where a request allows
 * staleness (stale-while-revalidate, stale-if-error).
 */
public class ElrenoCacheHeaderNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        if (!"GET".equals(chain.request().method()) || !response.isSuccessful()
                || !TextUtils.isEmpty(response.header("Cache-Control"))) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "max-age=0")
                .build();
    }
}
