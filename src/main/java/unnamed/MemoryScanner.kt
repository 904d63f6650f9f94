package unnamed

/** Receivers of a PingTask result. */
object MemoryScanner {
    interface MemoryListener {
        /** [bytesRequested] is the measured ping in ms; [attempt] counts from 1. */
        fun reportMemory(bytesRequested: Long, attempt: Int)
        fun onError(error: Exception, attempt: Int)
    }
}
