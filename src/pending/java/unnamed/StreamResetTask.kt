/*
 * Tells the connection's push observer that a stream was reset, then removes its id from the
 * pending push requests under the connection lock; -1 means run once.
 */
package unnamed

import okhttp3.internal.http2.ErrorCode

class StreamResetTask(name: String, cancelable: Boolean, taskName: String, taskCancelable: Boolean, val connection: Http2Connection, val streamId: Int, val errorCode: ErrorCode) : NamedTask(taskName, taskCancelable) {
    override fun runOnce(): Long {
        connection.pushObserver.onReset(streamId, errorCode)
        synchronized(connection) {
            connection.currentPushRequests.remove(streamId)
        }
        return -1L
    }
}
