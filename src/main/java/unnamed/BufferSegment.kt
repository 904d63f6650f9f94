package unnamed

class BufferSegment {
    val data: ByteArray
    var pos: Int = 0
    var limit: Int = 0
    var shared: Boolean = false
    var owner: Boolean = false
    var next: BufferSegment? = null
    var prev: BufferSegment? = null

    /**
     * A fresh segment owns its 8192-byte array and is not shared, so it may be written to.
     */
    constructor() {
        this.data = ByteArray(8192)
        this.owner = true
        this.shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Moves `byteCount` bytes from this segment to [sink].
     */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        // Only the owning segment may be appended to.
        check(sink.owner) { "only owner can write" }

        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            // Compaction fails if the unread bytes plus byteCount still exceed 8192. For example,
            // pos 3000, limit 8000 and byteCount 4000 gives 9000 > 8192.
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            // Shifts the unread bytes [pos, limit) down to index 0.
            sink.data.copyInto(
                sink.data,
                startIndex = sink.pos,
                endIndex = sink.limit
            )
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(
            sink.data,
            sink.limit,
            pos,
            pos + byteCount
        )
        sink.limit += byteCount
        pos += byteCount
    }

    /**
     * Removes this segment from its circular list and returns its successor,
     * or null if the list is now empty.
     */
    fun pop(): BufferSegment? {
        // A segment linked to itself is the only one, so popping it leaves the list empty.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Inserts [segment] after this segment in the circular list and returns it.
     */
    fun push(segment: BufferSegment): BufferSegment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    /**
     * Marks this segment as shared and returns a non-owning segment over the same data.
     */
    fun share(): BufferSegment {
        // Setting shared makes writeTo refuse to compact this array while the copy still reads it.
        shared = true
        return BufferSegment(data, pos, limit, true, false)
    }
}
