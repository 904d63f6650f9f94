package unnamed

import java.io.Closeable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * A data source from which bytes can be read and timeouts observed.
 */
interface ByteSource : Closeable {
    /**
     * Reads can fail with IOException, so every caller must handle it.
     */
    @Throws(IOException::class)
    fun read(buffer: Buffer, byteCount: Long): Long

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
