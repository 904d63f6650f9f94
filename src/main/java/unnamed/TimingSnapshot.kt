package unnamed

/**
 * The phone's storage and RAM figures (DataPrepareOnSubscribe): totalDuration/bytesSent are the
 * storage total/free bytes, bytesReceived/lastUpdated the RAM total/available bytes, retryCount and
 * errorCount the storage and RAM used in percent. All start at zero; fields are plain and
 * unsynchronized.
 */
class TimingSnapshot {
    var bytesSent: Long = 0
    var bytesReceived: Long = 0
    var errorCount: Int = 0
    var retryCount: Int = 0
    var lastUpdated: Long = 0
    var totalDuration: Long = 0
}
