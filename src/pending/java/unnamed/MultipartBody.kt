/*
 * Turns a list of parts into a multipart request body framed by a boundary. writeParts serves both
 * jobs: writeTo streams the real bytes, while contentLength calls it in counting mode. In that
 * mode framing goes to a scratch Buffer and body sizes come from each part's declared length. The
 * count is cached in contentLengthCache, and one part of unknown length makes the whole length -1.
 */
package unnamed

import java.io.IOException
import java.util.UUID
import okio.ByteString

class MultipartBody(
    val boundaryByteString: ByteString,
    type: MediaType,
    val parts: List<Part>
) : RequestBody() {

    val contentType: MediaType = MediaType.of(type.toString() + "; boundary=" + boundaryByteString.oOoOooo())
    /**
     * -1 marks "not computed"; since it is also the unknown-length result, such bodies are
     * recounted on every contentLength call.
     */
    var contentLengthCache: Long = -1L

    // Writes all parts to sink, or only counts their bytes when countBytes is set.
    @Throws(IOException::class)
    fun writeParts(sink: ByteSink?, countBytes: Boolean): Long {
        var byteCount = 0L
        val byteCountBuffer: Buffer? = if (countBytes) Buffer() else null
        // When counting, sink is ignored and may be null; when writing, sink must not be null.
        val out: ByteSink = byteCountBuffer ?: sink!!

        for (i in parts.indices) {
            val part = parts[i]
            val headers = part.headers
            val body = part.body

            out.writeBytes(DASH_DASH)
            out.writeByteString(boundaryByteString)
            out.writeBytes(CRLF)

            if (headers != null) {
                for (j in 0 until headers.size()) {
                    out.writeUtf8(headers.name(j)).writeBytes(COLON_SPACE).writeUtf8(headers.value(j)).writeBytes(CRLF)
                }
            }

            val contentType = body.contentType()
            if (contentType != null) {
                out.writeUtf8("Content-Type: ").writeUtf8(contentType.mediaType).writeBytes(CRLF)
            }

            val contentLength = body.contentLength()
            if (contentLength != -1L) {
                out.writeUtf8("Content-Length: ").writeLong(contentLength).writeBytes(CRLF)
            } else if (countBytes) {
                byteCountBuffer!!.skip(byteCountBuffer.size)
                return -1L
            }

            out.writeBytes(CRLF)
            if (countBytes) {
                // Body bytes are never produced while counting; only the declared length is added.
                byteCount += contentLength
            } else {
                body.writeTo(out)
            }

            out.writeBytes(CRLF)
        }

        // Closing delimiter: with a 36-character boundary this writes 2 + 36 + 2 + 2 = 40 bytes.
        out.writeBytes(DASH_DASH)
        out.writeByteString(boundaryByteString)
        out.writeBytes(DASH_DASH)
        out.writeBytes(CRLF)

        if (countBytes) {
            // All framing bytes collected in the buffer are added to the body lengths, then
            // discarded.
            val size = byteCountBuffer!!.size
            byteCount += size
            byteCountBuffer.skip(size)
        }

        return byteCount
    }

    override fun contentType(): MediaType = contentType

    @Throws(IOException::class)
    override fun contentLength(): Long {
        val cache = contentLengthCache
        if (cache == -1L) {
            val calculatedLength = writeParts(null, true)
            contentLengthCache = calculatedLength
            return calculatedLength
        }
        return cache
    }

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        writeParts(sink, false)
    }

    class Builder {
        /**
         * Each builder gets a fresh random UUID string as its boundary.
         */
        val boundary: ByteString = ByteString.OoOOooo.Ooooooo(UUID.randomUUID().toString())
        var type: MediaType = MIXED_TYPE
        val parts = mutableListOf<Part>()
    }

    companion object {
        val MIXED_TYPE: MediaType = MediaType.of("multipart/mixed")

        init {
            MediaType.of("multipart/alternative")
            MediaType.of("multipart/digest")
            MediaType.of("multipart/parallel")
        }

        val FORM_DATA_TYPE: MediaType = MediaType.of("multipart/form-data")
        val COLON_SPACE = byteArrayOf(':'.code.toByte(), ' '.code.toByte())
        val CRLF = byteArrayOf('\r'.code.toByte(), '\n'.code.toByte())
        val DASH_DASH = byteArrayOf('-'.code.toByte(), '-'.code.toByte())
    }

    class Part(val headers: Headers?, val body: RequestBody)
}
