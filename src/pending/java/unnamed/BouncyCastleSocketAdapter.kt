/*
 * Connects Bouncy Castle JSSE sockets to OkHttp's socket adapter scheme. configureTls writes the
 * ALPN protocol names into a BCSSLSocket's parameters, and getSelectedProtocol reads back the
 * protocol the handshake chose. The companion factory lets a DeferredSocketAdapter create an
 * adapter lazily when it meets a BCSSLSocket while the Bouncy Castle platform is supported.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun getSelectedProtocol(
        socket: SSLSocket
    ): String? {
        val selectedProtocol: String?
        val protocol = (socket as BCSSLSocket).applicationProtocol
        // An empty string counts as no protocol negotiated, so both null and empty return null.
        if (protocol == null || protocol.isEmpty()) {
            selectedProtocol = null
        } else {
            selectedProtocol = protocol
        }
        return selectedProtocol
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureTls(
        socket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        // Sockets of any other type are left untouched.
        if (matchesSocket(socket)) {
            val parameters = (socket as BCSSLSocket).parameters
            // alpnProtocolNames turns the Protocol list into ALPN name strings.
            val list =
                Platform
                    .alpnProtocolNames(protocols)
            val protocolArray = list.toTypedArray()
            parameters.setApplicationProtocols(protocolArray)
            socket.setParameters(parameters)
        }
    }

    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Unlike the adapter's matchesSocket, the factory also checks platform support, so
                // no adapter is created when Bouncy Castle is unavailable.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                // The adapter holds no state, so each matching socket gets a fresh one.
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
