package unnamed

import java.security.cert.X509Certificate

/** Maps one X.509 certificate to another. */
fun interface CertificateMapper {
    /**
     * The return type is non-null, so an implementation must always return a certificate.
     */
    fun map(certificate: X509Certificate): X509Certificate
}
