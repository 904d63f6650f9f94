/*
 * Resolves a host name to its IP addresses; SYSTEM is a shared default instance backed by
 * AppUtils.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {
    /**
     * Returns the IP addresses of `hostname`.
     */
    @Throws(UnknownHostException::class)
    fun resolve(hostname: String?): List<InetAddress?>?

    companion object {
        @JvmField
        val SYSTEM: DnsResolver = AppUtils()
    }
}
