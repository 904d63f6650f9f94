/*
 * Serializes HTTP/2 frames to a sink: each writer method emits a 9-byte header through
 * frameHeader, then its payload. Header lists are HPACK-encoded into a private buffer and copied
 * out in frames no longer than maxFrameSize, with overflow sent as CONTINUATION frames. settings
 * updates maxFrameSize and the encoder's table size, which later frames depend on. The
 * synchronized methods share the closed flag and buffer, and they throw "closed" once close has
 * run; sendData and frameHeader take no lock and do not check closed.
 */
package unnamed

import okhttp3.internal.http2.ErrorCode
import java.io.Closeable
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min

class FrameWriter(
    private val sink: OutputSink,
    private val client: Boolean
) : Closeable {

    private val buffer = SegmentBuffer()
    private val hpackWriter = HpackCodec.HpackEncoder(
        sink = buffer
    )

    private var closed = false
    /**
     * Starts at 16384 (2^14); settings may change it, and frameHeader rejects longer payloads.
     */
    var maxFrameSize = 16384
        private set

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        // Set before closing the sink, so later writes are refused even if sink.close throws.
        closed = true
        sink.close()
    }

    @Synchronized
    @Throws(IOException::class)
    fun data(outFinished: Boolean, streamId: Int, source: SegmentBuffer?, byteCount: Int) {
        if (closed) throw IOException("closed")
        val flags = if (outFinished) 1 else 0
        frameHeader(streamId, byteCount, 0, flags) // DATA
        if (byteCount > 0) {
            // Only here is source dereferenced, so it may be null when byteCount is 0.
            sink.write(source!!, byteCount.toLong())
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun headers(outFinished: Boolean, streamId: Int, headerBlock: List<HeaderField>) {
        if (closed) throw IOException("closed")
        hpackWriter.writeHeaders(headerBlock)
        // The encoder writes into buffer, so its size is the whole encoded block.
        val byteCount = buffer.size
        val length = min(maxFrameSize.toLong(), byteCount)
        // Flag 4 (END_HEADERS) is set only if the block fits. With maxFrameSize 16384 and a
        // 20000-byte block, HEADERS carries 16384 bytes without it, and one CONTINUATION carries
        // 3616 bytes with it. Flag 1 goes only on this HEADERS frame.
        var flags = if (byteCount == length) 4 else 0
        if (outFinished) flags = flags or 1
        frameHeader(streamId, length.toInt(), 1, flags) // HEADERS
        sink.write(buffer, length)
        if (byteCount > length) sendData(streamId, byteCount - length)
    }

    /** Writes the rest of the encoded header block as CONTINUATION frames. */
    @Throws(IOException::class)
    fun sendData(streamId: Int, byteCount: Long) {
        var unwritten = byteCount
        while (unwritten > 0) {
            val toWrite = min(maxFrameSize.toLong(), unwritten).toInt()
            unwritten -= toWrite.toLong()
            // Type 9 is CONTINUATION; only the last chunk, where unwritten reaches 0, gets
            // END_HEADERS.
            frameHeader(streamId, toWrite, 9, if (unwritten == 0L) 4 else 0)
            sink.write(buffer, toWrite.toLong())
        }
    }

    /** Applies the peer's frame size and header table size, then acknowledges its settings. */
    @Synchronized
    @Throws(IOException::class)
    fun settings(peerSettings: ConnectionSettings) {
        if (closed) throw IOException("closed")
        // Bit 0x20 marks that entry 5 (max frame size) was sent; otherwise the current value is
        // kept.
        maxFrameSize = if ((peerSettings.set and 0x20) != 0) {
            peerSettings.values[5]
        } else {
            maxFrameSize
        }
        // Bit 2 marks entry 1 (header table size); -1 means absent.
        val headerTableSize = if ((peerSettings.set and 2) != 0) peerSettings.values[1] else -1
        if (headerTableSize != -1) {
            // The encoder's table is capped at 16384 bytes whatever the peer allows.
            val tableSize = min(headerTableSize, 16384)
            val current = hpackWriter.headerTableSizeSetting
            if (current != tableSize) {
                if (tableSize < current) {
                    // Keeps the smallest size requested so far.
                    hpackWriter.smallestHeaderTableSizeSetting =
                        min(hpackWriter.smallestHeaderTableSizeSetting, tableSize)
                }
                hpackWriter.emitDynamicTableSizeUpdate = true
                hpackWriter.headerTableSizeSetting = tableSize
                val dynamicBytes = hpackWriter.dynamicTableByteCount
                // If the table holds more bytes than the new limit, it is shrunk. For example,
                // with 4096 bytes stored and a new size of 1024, 3072 bytes are evicted; a size of
                // 0 clears the table.
                if (tableSize < dynamicBytes) {
                    if (tableSize == 0) {
                        hpackWriter.clearDynamicTable()
                    } else {
                        hpackWriter.evictToRecoverBytes(dynamicBytes - tableSize)
                    }
                }
            }
        }
        // Empty SETTINGS frame (type 4) on stream 0 with flag 1 as the acknowledgement, flushed so
        // it leaves at once.
        frameHeader(0, 0, 4, 1) // SETTINGS with ACK
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun windowUpdate(streamId: Int, windowSizeIncrement: Long) {
        if (closed) throw IOException("closed")
        // The increment must fit in 31 bits.
        require(windowSizeIncrement != 0L && windowSizeIncrement <= 0x7fffffffL) {
            "windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: $windowSizeIncrement"
        }
        frameHeader(streamId, 4, 8, 0) // WINDOW_UPDATE
        sink.writeInt(windowSizeIncrement.toInt())
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun flush() {
        if (closed) throw IOException("closed")
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun rstStream(streamId: Int, errorCode: ErrorCode) {
        if (closed) throw IOException("closed")
        // Codes whose httpCode is -1 cannot be written and fail with IllegalArgumentException.
        require(errorCode.httpCode != -1)
        frameHeader(streamId, 4, 3, 0) // RST_STREAM
        sink.writeInt(errorCode.httpCode)
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun ping(ack: Boolean, payload1: Int, payload2: Int) {
        if (closed) throw IOException("closed")
        val flags = if (ack) 1 else 0
        // Type 6 with an 8-byte payload of two ints; flag 1 marks a reply.
        frameHeader(0, 8, 6, flags) // PING
        sink.writeInt(payload1)
        sink.writeInt(payload2)
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun goAway(lastGoodStreamId: Int, errorCode: ErrorCode, debugData: ByteArray) {
        if (closed) throw IOException("closed")
        require(errorCode.httpCode != -1) { "errorCode.httpCode == -1" }
        // Payload is 8 bytes plus the debug data and must still fit maxFrameSize, or frameHeader
        // throws before anything is written.
        frameHeader(0, 8 + debugData.size, 7, 0) // GOAWAY
        sink.writeInt(lastGoodStreamId)
        sink.writeInt(errorCode.httpCode)
        if (debugData.isNotEmpty()) {
            sink.writeBytes(debugData)
        }
        sink.flush()
    }

    @Throws(IOException::class)
    fun frameHeader(streamId: Int, length: Int, type: Int, flags: Int) {
        if (logger.isLoggable(Level.FINE)) logger.fine(Http2Protocol.frameLog.formatHeader(false, streamId, length, type, flags))
        // Both checks run before any byte is written, so a rejected frame leaves the sink
        // untouched.
        require(length <= maxFrameSize) {
            "FRAME_SIZE_ERROR length > ${maxFrameSize}: $length"
        }
        require(streamId and Int.MIN_VALUE == 0) { "reserved bit set: $streamId" }
        // Write the frame header: 24-bit length, type, flags, then the 31-bit stream id
        sink.writeByte(length ushr 16 and 0xff)
        sink.writeByte(length ushr 8 and 0xff)
        sink.writeByte(length and 0xff)
        sink.writeByte(type and 0xff)
        sink.writeByte(flags and 0xff)
        sink.writeInt(streamId and 0x7fffffff)
    }

    companion object {
        private val logger = Logger.getLogger(Http2Protocol::class.java.name)
    }
}
