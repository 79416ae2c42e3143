/*
 * Checks that sockets from the provider's SSLSocketFactory enable TLS 1.2 and no other protocol
 * version, with use closing the socket afterwards.
 */
package com.galrotro.java.util.network

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import javax.net.ssl.SSLSocket

class DefaultSslProviderTest {
    @Test
    fun socketsSpeakTls12Only() {
        val socket = DefaultSslProvider().sslSocketFactory.createSocket() as SSLSocket
        socket.use { assertArrayEquals(arrayOf("TLSv1.2"), it.enabledProtocols) }
    }
}
