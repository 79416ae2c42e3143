/*
 * Declares a base HttpUrl together with the trust manager and socket factory for its SSL setup;
 * both SSL getters may throw SslMisconfigurationError.
 */
package com.galrotro.android.contract;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;

public abstract interface SslBaseUrl
{
    public abstract X509TrustManager getX509TrustManager()
            throws SslMisconfigurationError;

    public abstract SSLSocketFactory getSslSocketFactory()
            throws SslMisconfigurationError;

    public abstract HttpUrl getUrl();
}
