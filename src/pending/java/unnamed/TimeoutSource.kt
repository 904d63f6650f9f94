/*
 * Wraps a ByteSource so that each read and close runs inside the watchdog's enter/exit window. If
 * the timeout expired, the call fails with the watchdog's timeout exception.
 */
package unnamed

import java.io.IOException

class TimeoutSource(
        val timeout: WatchdogTimeout,
        val delegate: ByteSource
) : ByteSource {

  override fun read(sink: DataBuffer, byteCount: Long): Long {
    timeout.enter()
    val bytesRead = try {
      try {
        delegate.read(sink, byteCount)
      } catch (e: IOException) {
        // An IOException raised after the timer fired is passed to timeoutException(e), so the
        // original cause is kept.
        throw if (timeout.exit()) timeout.timeoutException(e) else e
      }
    } catch (e: Throwable) {
      timeout.exit()
      throw e
    }
    // A read that returned normally still fails if the timeout fired meanwhile, so data from an
    // expired call is never handed back.
    if (timeout.exit()) {
      throw timeout.timeoutException(null)
    }
    return bytesRead
  }

  override fun close() {
    timeout.enter()
    try {
      try {
        delegate.close()
      } catch (e: IOException) {
        throw if (timeout.exit()) timeout.timeoutException(e) else e
      }
    } catch (e: Throwable) {
      timeout.exit()
      throw e
    }
    if (timeout.exit()) {
      throw timeout.timeoutException(null)
    }
  }

  override fun timeout() = timeout

  override fun toString() = "AsyncTimeout.source($delegate)"
}
