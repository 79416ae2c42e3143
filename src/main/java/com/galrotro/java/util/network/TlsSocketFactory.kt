/*
 * Wraps another SSLSocketFactory so that each socket it creates is limited to TLSv1.2. Cipher
 * suite queries go straight to the delegate. Every createSocket overload lets the delegate build
 * the socket, then passes the result through one helper before returning it.
 */
package com.galrotro.java.util.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(): Socket = enableTLSOnSocket(delegate.createSocket())

    /**
     * Layers a socket over an existing connection s; autoClose decides whether closing the new
     * socket also closes s.
     */
    override fun createSocket(
        s: Socket,
        host: String,
        port: Int,
        autoClose: Boolean
    ): Socket = enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket =
        enableTLSOnSocket(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        enableTLSOnSocket(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Results that are not SSLSockets come back unchanged. On an SSLSocket, setting
     * enabledProtocols replaces the whole list, so TLSv1.2 becomes the only allowed protocol, and
     * the setter throws IllegalArgumentException if the socket does not support it.
     */
    private fun enableTLSOnSocket(socket: Socket): Socket {
        (socket as? SSLSocket)?.enabledProtocols = arrayOf("TLSv1.2")
        return socket
    }
}
