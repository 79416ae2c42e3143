/*
 * Builds the platform's default X509 trust manager and a TLS socket factory that trusts through
 * it, with its sockets restricted by TlsSocketFactory.
 */
package com.galrotro.java.util.network

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

public class DefaultSslProvider {
    public val trustManager: X509TrustManager = run {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory fall back to the system's default trusted
        // certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Takes the first trust manager; the cast throws if it is not an X509TrustManager.
        trustManagers[0] as X509TrustManager
    }

    /**
     * Declared after trustManager so that property is already initialized when this initializer
     * reads it.
     */
    public val sslSocketFactory: SSLSocketFactory = run {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf<TrustManager>(trustManager), null)
        TlsSocketFactory(context.socketFactory)
    }

}
