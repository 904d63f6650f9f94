/*
 * Adapts an InputStream to ByteSource by reading straight into the tail segment of a Buffer. Each
 * call checks the timeout, then reads once into the tail, so it can return fewer bytes than
 * requested. At end of stream it returns -1 and hands an empty, newly taken tail segment back to
 * SegmentPool.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class StreamSource(val input: InputStream, val timeout: Timeout) : ByteSource {
    override fun read(sink: Buffer, byteCount: Long): Long {
        when {
            // A zero request returns before the timeout check or any segment is taken.
            byteCount == 0L -> return 0L
            byteCount < 0L -> throw IllegalArgumentException("byteCount < 0: $byteCount")
        }

        try {
            timeout.checkTimeout()
            val tail = sink.writableSegment(1)
            // Caps the read at the tail's free space: with tail.limit 8000 and byteCount 1000 it
            // reads at most 192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // pos equal to limit means the tail holds no data, so it can be unlinked from the
                // buffer's list without losing bytes.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            // The buffer's size and the tail's limit both grow by the bytes read, keeping the two
            // counts in step.
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (IoErrors.isIoRelated(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
