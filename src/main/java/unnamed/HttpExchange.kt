/*
 * Declares the steps of one HTTP exchange on a RealConnection: writing request headers and a body
 * Sink, flushing and finishing the request, reading response headers, body length and a body
 * source, and cancelling.
 */
package unnamed

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection

interface HttpExchange {

    @Throws(IOException::class) fun writeRequestHeaders(request: Request)

    @Throws(IOException::class) fun createRequestBody(request: Request, contentLength: Long): Sink

    @Throws(IOException::class) fun flushRequest()

    @Throws(IOException::class) fun finishRequest()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class) fun readResponseBodyLength(response: Response): Long

    @Throws(IOException::class) fun openResponseBody(response: Response): ByteSource?

    fun cancel()

    fun getConnection(): RealConnection
}
