/*
 * Bundles the host, port and every connection setting used to reach a server, with value equality
 * over them. The init block builds url from the host and port and rejects bad values. isSameTarget
 * compares everything except the host name, and equals adds the full url on top. socketFactory
 * takes no part in equality or hashing.
 */
package unnamed

import java.net.Proxy
import java.net.ProxySelector
import java.util.Objects
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import okhttp3.CertificatePinner
import okhttp3.Protocol

class ConnectionTarget
constructor(
        uriHost: String,
        uriPort: Int,
        dns: DnsResolver,
        socketFactory: SocketFactory,
        sslSocketFactory: SSLSocketFactory?,
        hostnameVerifier: HostnameVerifier?,
        certificatePinner: CertificatePinner?,
        proxyAuthenticator: ProxyAuthenticator,
        proxy: Proxy?,
        protocols: List<Protocol>,
        connectionSpecs: List<ConnectionSpec>,
        proxySelector: ProxySelector
) {
    // Built in init from the scheme, host and port alone.
    val url: HttpUrl
    val dns: DnsResolver
    val socketFactory: SocketFactory
    val proxyAuthenticator: ProxyAuthenticator
    val protocols: List<Protocol> = Util.toImmutableList(protocols)
    val connectionSpecs: List<ConnectionSpec> = Util.toImmutableList(connectionSpecs)
    val proxySelector: ProxySelector
    val proxy: Proxy? = proxy
    val sslSocketFactory: SSLSocketFactory?
    val hostnameVerifier: HostnameVerifier?
    val certificatePinner: CertificatePinner?

    override fun equals(other: Any?): Boolean {
        // Matches the whole url first, then leaves the dns, proxy, TLS and protocol settings, plus
        // a second port check, to isSameTarget.
        return (other is ConnectionTarget
                && url == other.url
                && isSameTarget(other))
    }

    override fun hashCode(): Int {
        // Seeds with 17 and multiplies by 31 per field, over the same fields that equals compares;
        // Objects.hashCode turns each null into 0.
        var result = 17
        result = 31 * result + url.hashCode()
        result = 31 * result + dns.hashCode()
        result = 31 * result + proxyAuthenticator.hashCode()
        result = 31 * result + protocols.hashCode()
        result = 31 * result + connectionSpecs.hashCode()
        result = 31 * result + proxySelector.hashCode()
        result = 31 * result + Objects.hashCode(proxy)
        result = 31 * result + Objects.hashCode(sslSocketFactory)
        result = 31 * result + Objects.hashCode(hostnameVerifier)
        result = 31 * result + Objects.hashCode(certificatePinner)
        return result
    }

    /**
     * Returns true if this target shares everything (besides the host name) with [that].
     */
    fun isSameTarget(that: ConnectionTarget): Boolean {
        // The host name is left out but the port must still match, so two targets that differ only
        // in host pass.
        return (dns == that.dns
                && proxyAuthenticator == that.proxyAuthenticator
                && protocols == that.protocols
                && connectionSpecs == that.connectionSpecs
                && proxySelector == that.proxySelector
                && proxy == that.proxy
                && sslSocketFactory == that.sslSocketFactory
                && hostnameVerifier == that.hostnameVerifier
                && certificatePinner == that.certificatePinner
                && url.port == that.url.port)
    }

    override fun toString(): String {
        // With no proxy, host a on port 443 prints Address{a:443, proxySelector=...}; a set proxy
        // replaces the selector part.
        return ("Address{"
                + url.host
                + ":"
                + url.port
                + ", "
                + (if (proxy != null) "proxy=" + proxy else "proxySelector=" + proxySelector)
                + "}")
    }

    init {
        val builder = HttpUrl.Builder()
        // https is chosen only when an SSL socket factory is given; without one the url is http.
        val scheme = if (sslSocketFactory != null) "https" else "http"
        if (scheme.equals("http", ignoreCase = true)) {
            builder.scheme = "http"
        } else {
            if (!scheme.equals("https", ignoreCase = true)) {
                throw IllegalArgumentException("unexpected scheme: $scheme")
            }
            builder.scheme = "https"
        }
        // The host is percent-decoded and canonicalized; a null result throws
        // IllegalArgumentException naming the raw host.
        builder.host = HttpUrl.percentDecode(uriHost).toCanonicalHost()
                ?: throw IllegalArgumentException("unexpected host: $uriHost")
        // Ports outside 1..65535, such as 0 or 70000, throw IllegalArgumentException; 8080 passes.
        require(uriPort in 1..65535) { "unexpected port: $uriPort" }
        builder.port = uriPort
        url = builder.build()

        this.dns = dns
        this.socketFactory = socketFactory
        this.sslSocketFactory = sslSocketFactory
        this.hostnameVerifier = hostnameVerifier
        this.certificatePinner = certificatePinner
        this.proxyAuthenticator = proxyAuthenticator
        this.proxySelector = proxySelector
    }
}
