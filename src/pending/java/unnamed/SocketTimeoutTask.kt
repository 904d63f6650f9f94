/*
 * Provides timeout handling for one socket. A timeout produces a SocketTimeoutException that
 * carries the given cause when there is one. timedOut closes the socket and logs close failures at
 * WARNING.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketTimeoutTask(
    /** The socket to close on timeout. */
    val socket: Socket
) : TimeoutTask() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    /**
     * Closing the socket makes reads or writes blocked on it fail. An AssertionError for which
     * isFatal is false is rethrown rather than logged.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            OkioLog.LOGGER.log(
                Level.WARNING, "Failed to close timed out socket " + socket, e
            )
        } catch (e: AssertionError) {
            if (e.isFatal) {
                OkioLog.LOGGER.log(
                    Level.WARNING, "Failed to close timed out socket " + socket, e
                )
            } else {
                throw e
            }
        }
    }
}
