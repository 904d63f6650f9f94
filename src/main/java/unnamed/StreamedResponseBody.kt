/*
 * Presents an already open BufferedSource with its media type and length as an OkHttp
 * ResponseBody; each override returns the stored constructor value.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class StreamedResponseBody(
    val source: BufferedSource,
    val contentType: MediaType?,
    val contentLength: Long,
) : ResponseBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        return contentLength
    }

    override fun source(): BufferedSource {
        return source
    }

}
