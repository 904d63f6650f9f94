/*
 * Task that hands one received HTTP/2 data frame to the connection's data listener, resets the
 * stream with CANCEL if the listener asks, and removes the stream id from the pending set once
 * cancelled or finished.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamCancelTask(
    // the first name and flag are not used; the second pair goes to the task
    ignoredName: String,
    ignoredDaemon: Boolean,
    name: String,
    daemon: Boolean,
    val connection: Http2Connection,
    val streamId: Int,
    val buffer: Buffer,
    val byteCount: Int,
    val finished: Boolean,
) : NamedTask(name, daemon) {
    override fun runOnce(): Long {
        // An IOException from the listener or the reset is swallowed, which also skips removing
        // the pending id.
        try {
            val cancel = connection.dataListener.onData(
                streamId,
                buffer,
                byteCount,
                finished
            )
            if (cancel) {
                connection.writer.
                resetStream(streamId, ErrorCode.CANCEL)
            }
            if (cancel || finished) {
                // The pending set is changed under the connection's monitor.
                synchronized(connection) {
                    connection.pendingStreamIds.remove(streamId)
                }
            }
        } catch (ignored: IOException) {
        }
        return -1L
    }
}
