package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * Callbacks for frames received on an HTTP/2 stream.
 */
interface Http2Listener {
    /**
     * Handle the request headers received for a stream.
     */
    fun onRequest(streamId: Int, requestHeaders: List<pg0>): Boolean

    /**
     * Handle the response headers received for a stream.
     */
    fun onHeaders(streamId: Int, responseHeaders: List<pg0>, inFinished: Boolean): Boolean

    /**
     * Handle data received for a stream.
     */
    @Throws(IOException::class)
    fun onData(
        streamId: Int,
        source: ej,
        byteCount: Int,
        inFinished: Boolean
    ): Boolean

    /**
     * Handle a stream reset by the peer.
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        @JvmField
        val DEFAULT: Http2Listener = t30()
    }
}
