/*
 * Declares a byte sink that is also an NIO WritableByteChannel. Each write method returns the
 * sink, so calls can be chained, and each may throw IOException.
 */
package unnamed

import java.io.IOException
import java.nio.channels.WritableByteChannel
import okio.ByteString

interface ByteSink : DataSink, WritableByteChannel {
    /**
     * Returns this sink's internal buffer.
     */
    fun buffer(): SinkBuffer

    @Throws(IOException::class)
    fun write(byteString: ByteString): ByteSink

    @Throws(IOException::class)
    fun write(source: ByteArray): ByteSink

    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink

    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): ByteSink

    @Throws(IOException::class)
    fun writeHexadecimalUnsignedLong(v: Long): ByteSink

    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink

    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink

    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink

    /**
     * flush is declared again here together with its IOException declaration.
     */
    @Throws(IOException::class)
    override fun flush()
}
