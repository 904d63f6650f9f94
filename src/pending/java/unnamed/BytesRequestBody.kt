/*
 * Request body for one slice of a byte array: byteCount bytes from offset, with byteCount reported
 * as its length.
 */
package unnamed

class BytesRequestBody(
    val content: ByteArray,
    val contentType: MediaType?,
    val offset: Int,
    val byteCount: Int
) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = byteCount.toLong()

    override fun writeTo(sink: ByteSink) {
        sink.writeBytesRange(content, byteCount, offset)
    }
}
