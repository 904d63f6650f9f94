package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.ArrayDeque
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

/**
 * A logical bidirectional stream.
 */
class Http2Stream(val id: Int, val connection: Http2Connection, outFinished: Boolean, inFinished: Boolean, headers: Headers?) {
	/** The bytes read from the stream, and the count already acknowledged to the peer. */
	var bytesRead = 0L
	var unacknowledgedBytesRead = 0L

	/** The byte count the peer allows us to write before we receive a window update. */
	var writeBytesMaximum = connection.peerSettings.initialWindowSize().toLong()
	/**
	 * emitFrame blocks while bytesWritten has reached writeBytesMaximum.
	 */
	var bytesWritten = 0L

	/** Headers received from the peer. */
	val headersQueue = ArrayDeque<Headers>()
	var headersSent = false
	private var errorCode: ErrorCode? = null
	var errorException: IOException? = null

	/**
	 * The read side's limit is our own initial window, not the peer's.
	 */
	val source = FramedSource(connection.okHttpSettings.initialWindowSize().toLong(), inFinished)
	val sink = FramedSink(outFinished)
	val readTimeout = StreamTimeout()
	val writeTimeout = StreamTimeout()

	/**
	 * Returns true if this stream was created by this peer, false if it was created by the remote
	 * peer. Client connections create odd-numbered streams, and server connections create
	 * even-numbered streams.
	 */
	fun isLocallyInitiated(): Boolean {
		// For example, id 3 is client-initiated and id 2 is server-initiated.
		val streamIsClient = id and 1 == 1
		return connection.client == streamIsClient
	}

	init {
		if (headers != null) {
			// A stream we opened has no peer headers yet; a peer-opened stream must arrive with
			// them.
			check(!isLocallyInitiated()) { "locally-initiated streams shouldn't have headers yet" }
			headersQueue.add(headers)
		} else {
			check(isLocallyInitiated()) { "remotely-initiated streams should have headers" }
		}
	}

	@Throws(InterruptedIOException::class)
	fun waitForIo() {
		// Object.wait needs the stream monitor held. Every caller is inside synchronized(this).
		try {
			(this as Object).wait()
		} catch (e: InterruptedException) {
			Thread.currentThread().interrupt() // Retain interrupted status.
			throw InterruptedIOException()
		}
	}

	/**
	 * Records the error and removes the stream without notifying the peer. Returns false if the
	 * stream already has an error or both directions are finished.
	 */
	fun closeInternal(errorCode: ErrorCode, e: IOException?): Boolean {
		// Only the first error is kept. notifyAll wakes readers and writers blocked in waitForIo
		// so they observe it.
		synchronized(this@Http2Stream) {
			if (this.errorCode != null) {
				return false
			}
			if (source.finished && sink.finished) {
				return false
			}
			this.errorCode = errorCode
			errorException = e
			(this@Http2Stream as Object).notifyAll()
		}
		connection.removeStream(id)
		return true
	}

	@Synchronized
	fun getErrorCode(): ErrorCode? = errorCode

	/** Queues headers received from the peer; headers arriving after the first ones with the end of stream are dropped. */
	fun receiveHeaders(headers: Headers, inFinished: Boolean) {
		var open: Boolean
		synchronized(this@Http2Stream) {
			if (!headersSent || !inFinished) {
				headersSent = true
				headersQueue.add(headers)
			}
			if (inFinished) {
				source.finished = true
			}
			// Computed under the lock; the stream is removed after the lock is released.
			open = isReadyToReceive()
			(this@Http2Stream as Object).notifyAll()
		}
		if (!open) {
			connection.removeStream(id)
		}
	}

	@Throws(IOException::class)
	fun checkOutputOpen() {
		when {
			sink.closed -> throw IOException("stream closed")
			sink.finished -> throw IOException("stream finished")
			// A recorded exception is rethrown in preference to a generic reset.
			errorCode != null -> throw errorException ?: StreamResetException(errorCode!!)
			else -> {}
		}
	}

	/** Returns the sink, which may only be used after headers were received or on a locally-initiated stream. */
	fun requestSink(): Sink {
		synchronized(this) {
			check(headersSent || isLocallyInitiated()) { "reply before requesting the sink" }
		}
		return sink
	}

	@Synchronized
	fun setErrorCode(errorCode: ErrorCode) {
		if (this.errorCode == null) {
			this.errorCode = errorCode
			(this as Object).notifyAll()
		}
	}

	@Throws(IOException::class)
	fun close2(code: ErrorCode, e: IOException?) {
		// The RST_STREAM frame is written directly, so this can throw IOException.
		if (!closeInternal(code, e)) {
			return // Skip frame transmission if there's nothing to close.
		}
		connection.writer.rstStream(id, code)
	}

	/**
	 * Unlike close2, the reset is handed to the connection via writeSynReset, which suits callers
	 * that must not block.
	 */
	fun closeLater(code: ErrorCode) {
		if (!closeInternal(code, e = null)) {
			return // Skip frame transmission if there's nothing to close.
		}
		connection.writeSynReset(id, code)
	}

	@Synchronized
	fun isReadyToReceive(): Boolean {
		if (errorCode != null) {
			return false
		}
		// Done only when both halves are finished or closed and headers have been received.
		if ((source.finished || source.closed) && (sink.finished || sink.closed) && (headersSent)) {
			return false
		}
		return true
	}

	@Throws(IOException::class)
	fun cleanUp() {
		var open: Boolean
		var cancel: Boolean
		synchronized(this@Http2Stream) {
			// The reader closed before the peer finished and our side is done, so the stream is
			// reset with CANCEL.
			cancel = !source.finished && source.closed && (sink.finished || sink.closed)
			open = isReadyToReceive()
		}
		when {
			cancel -> close2(ErrorCode.CANCEL, null)
			!open -> connection.removeStream(id)
		}
	}

	/** Use this source to read bytes from the stream. This source blocks until bytes are read. */
	inner class FramedSource(val maxByteCount: Long, finished: Boolean) : ByteSource {
		val receiveBuffer = Buffer()
		val readBuffer = Buffer()
		var finished: Boolean = finished
		var closed: Boolean = false

		@Throws(IOException::class)
		override fun read(sink: Buffer, byteCount: Long): Long {
			require(byteCount >= 0) { "byteCount < 0: $byteCount" }
			var read: Long = -1
			var errorExceptionToThrow: IOException? = null
			while (true) {
				var tryAgain = false
				synchronized(this@Http2Stream) {
					readTimeout.enter()
					try {
						// Buffered bytes are still delivered after an error; the error is thrown
						// only once readBuffer is empty.
						if (getErrorCode() != null) {
							// Prepare to deliver an error.
							errorExceptionToThrow = errorException ?: StreamResetException(getErrorCode()!!)
						}
						if (closed) {
							throw IOException("stream closed")
						}
						val byteCountToRead = readBuffer.size
						if (byteCountToRead > 0L) {
							read = readBuffer.read(sink, minOf(byteCount, byteCountToRead))
							this@Http2Stream.bytesRead += read
							// With an initial window of 65535 the threshold is 32767. After 40000
							// bytes read since the last update, an update of 40000 is sent.
							val unacknowledgedBytesRead = this@Http2Stream.bytesRead - this@Http2Stream.unacknowledgedBytesRead
							// Send a window update once half of the local window has been consumed.
							if (errorExceptionToThrow == null && unacknowledgedBytesRead >= connection.okHttpSettings.initialWindowSize() / 2) {
								connection.writeWindowUpdateLater(id, unacknowledgedBytesRead)
								this@Http2Stream.unacknowledgedBytesRead = this@Http2Stream.bytesRead
							}
						} else if (!finished && errorExceptionToThrow == null) {
							// Nothing buffered yet: wait until new data arrives.
							waitForIo()
							tryAgain = true
							read = -1
						} else {
							read = -1
						}
					} finally {
						// Runs in finally so the timeout ends even on exceptions, throwing
						// SocketTimeoutException if it fired.
						readTimeout.exitAndThrowIfTimedOut()
					}
				}
				if (!tryAgain) {
					break
				}
			}
			if (read != -1L) {
				releaseConnectionWindow(read)
				return read
			}
			if (errorExceptionToThrow != null) throw errorExceptionToThrow!!
			return -1
		}

		override fun timeout(): Timeout {
			return readTimeout
		}

		/** Discards any unread bytes and gives them back to the connection's flow control. */
		@Throws(IOException::class)
		override fun close() {
			var unacknowledgedBytesRead: Long
			synchronized(this@Http2Stream) {
				closed = true
				// Unread bytes are skipped and still returned to the connection's flow-control
				// window.
				unacknowledgedBytesRead = readBuffer.size
				readBuffer.skip(unacknowledgedBytesRead)
				(this@Http2Stream as Object).notifyAll()
			}
			if (unacknowledgedBytesRead > 0) { // Tell the peer that we consumed this data.
				releaseConnectionWindow(unacknowledgedBytesRead)
			}
			cleanUp()
		}

		fun releaseConnectionWindow(read: Long) {
			connection.updateConnectionFlowControl(read)
		}
	}

	/** Use this sink to write data to the stream. Data is buffered and sent as frames. */
	inner class FramedSink(finished: Boolean) : Sink {
		var closed: Boolean = false
		var finished: Boolean = finished
		val sendBuffer = Buffer()

		@Throws(IOException::class)
		override fun close() {
			var cleanLocalClose = false
			synchronized(this@Http2Stream) {
				// A second close is a no-op.
				if (closed) {
					return
				}
				cleanLocalClose = getErrorCode() == null
			}
			if (!this@Http2Stream.sink.finished) {
				if (sendBuffer.size > 0L) {
					// Flush the remaining buffered data with the end of stream set on the last frame.
					while (sendBuffer.size > 0L) {
						emitFrame(true)
					}
				} else if (cleanLocalClose) {
					// No data is buffered and there is no error, so an empty DATA frame carries
					// the end of stream.
					connection.writeData(id, true, null, 0L)
				}
			}
			synchronized(this@Http2Stream) {
				closed = true
			}
			connection.writer.flush()
			cleanUp()
		}

		@Throws(IOException::class)
		override fun flush() {
			synchronized(this@Http2Stream) {
				checkOutputOpen()
			}
			while (sendBuffer.size > 0L) {
				emitFrame(false)
				connection.writer.flush()
			}
		}

		override fun timeout(): Timeout {
			return writeTimeout
		}

		@Throws(IOException::class)
		override fun write(source: Buffer, byteCount: Long) {
			sendBuffer.write(source, byteCount)
			// Emit full frames as soon as enough data is buffered.
			while (sendBuffer.size >= 16384L) {
				emitFrame(false)
			}
		}

		/** Writes one frame, waiting until the peer's flow-control window allows it. */
		@Throws(IOException::class)
		fun emitFrame(outFinishedOnLastFrame: Boolean) {
			var toWrite = 0L
			var finishStream = false
			synchronized(this@Http2Stream) {
				writeTimeout.enter()
				try {
					// Waits only while the peer's window is exhausted. finished, closed or an
					// error end the wait, and checkOutputOpen then throws.
					while (bytesWritten >= writeBytesMaximum && !finished && !closed && getErrorCode() == null) {
						waitForIo()
					}
				} finally {
					writeTimeout.exitAndThrowIfTimedOut()
				}
				checkOutputOpen()
				// For example, a window of 65535, 60000 bytes written and 10000 buffered gives
				// 5535 to write, and finishStream stays false.
				toWrite = minOf(writeBytesMaximum - bytesWritten, sendBuffer.size)
				bytesWritten += toWrite
				finishStream = outFinishedOnLastFrame && toWrite == sendBuffer.size
			}
			writeTimeout.enter()
			try {
				// Written outside the stream lock but under its own write timeout.
				connection.writeData(id, finishStream, sendBuffer, toWrite)
			} finally {
				writeTimeout.exitAndThrowIfTimedOut()
			}
		}
	}

	inner class StreamTimeout : AsyncTimeout() {
		@Throws(IOException::class)
		fun exitAndThrowIfTimedOut() {
			if (exit()) {
				throw SocketTimeoutException("timeout")
			}
		}

		override fun newTimeoutException(cause: IOException?): IOException {
			val exception = SocketTimeoutException("timeout")
			if (cause != null) {
				exception.initCause(cause)
			}
			return exception
		}

		override fun timedOut() {
			// The timed-out stream is reset with CANCEL before the connection's health is probed.
			closeLater(ErrorCode.CANCEL)
			val connection = this@Http2Stream.connection
			// Send a ping unless an earlier one is still waiting for its pong.
			synchronized(connection) {
				val pingsSent = connection.degradedPingsSent
				if (connection.degradedPongsReceived < pingsSent) {
					return
				}
				connection.degradedPingsSent = pingsSent + 1L
				// The pong is due one second (1,000,000,000 ns) from now.
				connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000
			}
			val name = "${connection.connectionName} ping"
			connection.writerQueue.schedule(PingTask(name, true, name, true, connection), 0L)
		}
	}
}
