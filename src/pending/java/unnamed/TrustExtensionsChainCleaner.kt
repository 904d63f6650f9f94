/*
 * Checks a server certificate chain through Android's X509TrustManagerExtensions and returns the
 * chain that checkServerTrusted produces for the hostname. A CertificateException is rethrown as
 * SSLPeerUnverifiedException with the original as its cause. Instances compare equal when they
 * wrap the same trust manager object.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustExtensionsChainCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions
) : BaseEmitter() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            // The auth type is always passed as "RSA".
            extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)
            throw exception
        }
    }

    override fun equals(other: Any?) = other is TrustExtensionsChainCleaner && other.trustManager === this.trustManager

    /**
     * Identity hash of the trust manager, matching the identity comparison in equals.
     */
    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
