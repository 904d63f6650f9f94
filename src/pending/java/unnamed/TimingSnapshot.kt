package unnamed

/**
 * All counters start at zero; fields are plain and unsynchronized.
 */
class TimingSnapshot {
    var bytesSent: Long = 0
    var bytesReceived: Long = 0
    var errorCount: Int = 0
    var retryCount: Int = 0
    var lastUpdated: Long = 0
    var totalDuration: Long = 0
}
