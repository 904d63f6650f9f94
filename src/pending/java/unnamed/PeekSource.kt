/*
 * Reads ahead in an upstream BufferedSource without consuming it. Bytes are copied out of the
 * upstream buffer from a private position, and the upstream head segment and its pos are
 * remembered so that reads by the upstream can be detected.
 */
package unnamed

import java.io.IOException

class PeekSource(@JvmField val upstream: BufferedSource) : ByteSource {
    @JvmField
    var closed: Boolean = false
    @JvmField
    val buffer: Buffer = upstream.buffer
    @JvmField
    var segment: BufferSegment? = buffer.head
    @JvmField
    var segmentPos: Int = segment?.pos ?: -1
    @JvmField
    var position = 0L

    override fun close() {
        closed = true
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // If the head segment or its pos has changed, the upstream has consumed bytes and the peek
        // position no longer lines up with the buffer.
        check(segment == null || segment === buffer.head && segmentPos == buffer.head!!.pos) {
            "Peek source is invalid because upstream source was used"
        }
        if (byteCount == 0L) return 0L
        // Asks for at least one byte past position to be buffered; if that cannot be met the
        // upstream is exhausted and -1 is returned.
        if (!upstream.request(position + 1L)) return -1L

        if (segment == null && buffer.head != null) {
            segment = buffer.head
            segmentPos = buffer.head!!.pos
        }
        // Example: with 10 bytes buffered, position 4 and byteCount 100, 6 bytes are copied and
        // position becomes 10.
        val toCopy = minOf(byteCount, buffer.size - position)
        buffer.copyTo(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    override fun timeout(): Timeout = upstream.timeout()
}
