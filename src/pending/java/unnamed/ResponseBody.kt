/*
 * Abstract response body whose subclasses supply a length, a media type and a BufferedSource;
 * close shuts that source quietly. BomAwareReader decodes the source as text: on the first read it
 * checks for a Unicode byte order mark, picks UTF-8, UTF-16 or UTF-32 from it or else the given
 * charset, and caches an InputStreamReader that serves every later read.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

abstract class ResponseBody : Closeable {
    var reader: Reader? = null

    abstract fun contentLength(): Long

    abstract fun contentType(): MediaType?

    abstract fun source(): BufferedSource

    override fun close() = Util.closeQuietly(source())

    class BomAwareReader(
        val source: BufferedSource,
        val charset: Charset
    ) : Reader() {
        var closed: Boolean = false
        var delegate: Reader? = null

        override fun read(cbuf: CharArray, off: Int, len: Int): Int {
            // Reading after close fails with IOException.
            if (closed) throw IOException("Stream closed")

            // select consumes a matched mark so the decoder never sees it, and an index of -1
            // means no mark matched.
            val delegate = delegate ?: InputStreamReader(
                source.inputStream(),
                // A byte order mark, if present, overrides the default charset.
                when (source.select(Util.UNICODE_BOMS)) {
                    -1 -> charset
                    0 -> StandardCharsets.UTF_8
                    1 -> StandardCharsets.UTF_16BE
                    2 -> StandardCharsets.UTF_16LE
                    3 -> Charsets.UTF_32BE
                    4 -> Charsets.UTF_32LE
                    else -> throw AssertionError()
                }
            ).also { this.delegate = it }

            return delegate.read(cbuf, off, len)
        }

        override fun close() {
            closed = true
            // Closing the delegate also closes its input stream; if no read has happened yet, the
            // source is closed directly.
            delegate?.close() ?: source.close()
        }
    }
}
