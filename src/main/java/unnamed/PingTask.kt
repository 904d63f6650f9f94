package unnamed

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * One ping of [address]: the time a TCP connection to port 443 takes, reported to [listener] in
 * milliseconds (no raw ICMP without root). A failure or a connect slower than timeoutMs goes to
 * listener.onError.
 */
class PingTask(val address: InetAddress, val listener: MemoryScanner.MemoryListener) : Runnable {
    @JvmField
    var timeoutMs = 1000

    override fun run() {
        val start = System.currentTimeMillis()
        try {
            Socket().use { it.connect(InetSocketAddress(address, 443), timeoutMs) }
            listener.reportMemory(System.currentTimeMillis() - start, 1)
        } catch (e: Exception) {
            listener.onError(e, 1)
        }
    }
}
