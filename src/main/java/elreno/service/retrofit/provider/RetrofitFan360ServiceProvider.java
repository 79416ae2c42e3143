/*
 * Holds one shared Retrofit instance for the fan360 core services, built on first use from a
 * Context. Every request passes through a header interceptor, then the stale-if-error and
 * stale-while-revalidate interceptors, in the order they are added. The header interceptor appends
 * a stale-if-error directive to each request, and the next interceptor reads that directive.
 * Responses are stored in a 2 MB disk cache that clearCache can empty. Service instances are
 * created from the shared Retrofit object, with an optional converter placed ahead of the Moshi
 * JSON converter.
 */
package elreno.service.retrofit.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;
import elreno.service.CacheControl;
import elreno.service.retrofit.interceptors.StaleIfErrorInterceptor;
import elreno.service.retrofit.interceptors.StaleWhileRevalidateInterceptor;
import elreno.service.retrofit.interceptors.ElrenoCacheHeaderNetworkInterceptor;
import elreno.setting.ElrenoSettings;
import elreno.util.JsonUtil;

/**
 * Factory class for services registered with retrofit to access all fan360 core services.
 */
public class RetrofitFan360ServiceProvider {

    /**
     * In seconds: 30 × 24 × 60 × 60 = 2,592,000.
     */
    private static final int DEFAULT_STALE_IF_ERROR_TIME = 30 * 24 * 60 * 60; // 30 days

    private static final String fan360DateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * SimpleDateFormat keeps mutable state, so every use of this shared instance is locked on it.
     */
    private final static SimpleDateFormat fan360Format =
            new SimpleDateFormat(fan360DateFormat, Locale.US);

    private static RetrofitFan360ServiceProvider sServiceProvider = null;

    private Retrofit retrofit;

    private RetrofitFan360ServiceProvider() {

    }

    /**
     * Only the first call's Context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized RetrofitFan360ServiceProvider getInstance(Context context) {
        if (sServiceProvider == null) {
            sServiceProvider = new RetrofitFan360ServiceProvider();
            sServiceProvider.initRetrofit(context);
        }

        return sServiceProvider;
    }

    private synchronized void initRetrofit(final Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Base Fan360 Interceptor to apply required headers for all requests
        builder.addInterceptor((chain -> {
            // Settings and auth state are read on every request, so token or header changes apply
            // without rebuilding the client.
            ElrenoSettings settings = ElrenoSettings.getInstance(context);

            final Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.header("Accept", "*/*");
            requestBuilder.header("Authorization", settings.getFan360CoreAuthHeader());
            requestBuilder.header("Accept-Language", "en-US");
            requestBuilder.header("X-Api-Version", settings.getFan360ApiVersionHeader(context));

            AuthenticationManager authenticationManager = AuthenticationManager.getInstance(context);
            // X-Auth-Token is sent only while a session is authenticated.
            if (authenticationManager != null && authenticationManager.isAuthenticated()) {
                requestBuilder.header("X-Auth-Token", authenticationManager.getSessionToken());
            }

            // The X-App-Version header is left out when the version name is null or empty.
            String appVersionName = getAppVersionName(context);
            if (!TextUtils.isEmpty(appVersionName)) {
                requestBuilder.header("X-App-Version", appVersionName);
            }

            requestBuilder.header("X-App-Platform", "ANDROID");
            requestBuilder.header("X-App-Sdks", ElrenoConfig.getIncludedSDKs());

            // Adds stale-if-error for 2,592,000 seconds to whatever Cache-Control the call already
            // set. This interceptor is added before StaleIfErrorInterceptor, so that interceptor
            // always finds the directive.
            final String staleIfErrorDirective = CacheControl.buildDirective("stale-if-error",
                    DEFAULT_STALE_IF_ERROR_TIME);
            requestBuilder.header("Cache-Control", CacheControl.appendDirectiveToCacheControl(
                    request.header("Cache-Control"), staleIfErrorDirective));
            // Continue required method and body as was set.
            requestBuilder.method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        }));

        // Support for OkHttp CacheControl Stale-If-Error value, applied as an interceptor to fall back to the
        // cache when the host is unreachable or the server returns an error.
        builder.addInterceptor(new StaleIfErrorInterceptor());

        // Support for stale while revalidate.
        builder.addInterceptor(new StaleWhileRevalidateInterceptor());

        // A network interceptor runs only for requests that reach the network, not for answers
        // served from the cache.
        builder.addNetworkInterceptor(
                new ElrenoCacheHeaderNetworkInterceptor());

        // 2 × 1024 × 1024 = 2,097,152 bytes of cache in the app cache directory.
        mCache = new Cache(context.getCacheDir(), 2 * 1024 * 1024); // 2M
        builder.cache(mCache);
        // The logging interceptor is loaded by reflection, so the build works without the logging
        // library. If the class is missing, nothing is added. If only setting the BODY level
        // fails, the interceptor is still added with its default level.
        if (ElrenoSettings.getInstance(context).getUseHttpLogging()) {
            try {
                Class interceptorClass = Class.forName(
                        "okhttp3.logging.HttpLoggingInterceptor");
                Interceptor interceptor =
                        (Interceptor) interceptorClass.newInstance();
                try {
                    Class loggingClass =
                            Class.forName("okhttp3.logging.HttpLoggingInterceptor$Level");
                    interceptorClass.getMethod("setLevel", loggingClass)
                            .invoke(interceptor,
                                    loggingClass.getMethod("valueOf", String.class)
                                            .invoke(null, "BODY")
                            );
                } catch (Exception e) {/*ignore*/}
                builder.addInterceptor(interceptor);
            } catch (Exception e) { /*ignore*/ }
        }

        OkHttpClient client = builder.build();

        // The base URL is read once here; a later settings change is not picked up by this
        // instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .addConverterFactory(MoshiConverterFactory.create(JsonUtil.getMoshi()))
                .client(client)
                .build();
    }

    static String getBaseUrl(Context context) {
        return ElrenoSettings.getInstance(context).getFan360CoreURL(context);
    }

    private synchronized Retrofit getRetrofit() {
        return retrofit;
    }

    private Cache mCache;

    private Cache getCache() {
        return mCache;
    }

    /**
     * The Context is null here, so getInstance must already have run with a real Context.
     */
    public static <T> T getRetrofitServiceForClass(final Class<T> classes) {
        return getRetrofitServiceForClass(null, classes);
    }

    public static <T> T getRetrofitServiceForClass(Context context, final Class<T> classes) {
        return getInstance(context).getRetrofit().create(classes);
    }

    /**
     * A service whose responses the given converter reads, ahead of the JSON one, with the same
     * client and base URL.
     */
    public static <T> T getRetrofitServiceForClass(Context context, final Class<T> classes, Converter.Factory converterFactory) {
        Retrofit.Builder builder = getInstance(context).getRetrofit().newBuilder();
        // At index 0, the given factory is asked before Moshi. Retrofit uses the first factory
        // that returns a converter.
        builder.converterFactories().add(0, converterFactory);
        return builder.build().create(classes);
    }

    private static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(),
                            0);

            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // Ignore
        }

        return null;
    }

    /**
     * A successful response with an empty body and no media type.
     */
    public static Response getGenericSuccessfulResponse() {
        return Response.success(ResponseBody.create(null, ""));
    }

    public static void clearCache() {
        // Uses the existing singleton directly, so getInstance must have run first. evictAll
        // removes every stored entry, and an IOException is only printed.
        Cache cache = sServiceProvider.getCache();
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFan360FormattedDate(Date date) {
        synchronized (fan360Format) {
            return fan360Format.format(date);
        }
    }
}
