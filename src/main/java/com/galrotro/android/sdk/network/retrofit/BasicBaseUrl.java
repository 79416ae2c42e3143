/*
 * Supplies one fixed base URL together with the SSL socket factory and trust manager of a
 * DefaultSslProvider created for each instance.
 */
package com.galrotro.android.sdk.network.retrofit;

import com.galrotro.android.contract.SslBaseUrl;
import com.galrotro.java.util.network.DefaultSslProvider;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;

public class BasicBaseUrl implements SslBaseUrl {
    private final DefaultSslProvider defaultSslProvider = new DefaultSslProvider();

    private final String url;
    private final String name;

    public BasicBaseUrl(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return defaultSslProvider.getSslSocketFactory();
    }

    @Override
    public X509TrustManager getX509TrustManager() {
        return defaultSslProvider.getTrustManager();
    }

    /**
     * The string is parsed again on every call, and HttpUrl.parse returns null rather than
     * throwing when it is not a valid http or https URL.
     */
    @Override
    public HttpUrl getUrl() {
        return HttpUrl.parse(url);
    }
}
