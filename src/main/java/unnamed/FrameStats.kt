/*
 * Mutable Long counters for hits, misses, evictions and size, starting at zero.
 */
package unnamed

class FrameStats {
    var hits: Long = 0
    var misses: Long = 0
    var evictions: Long = 0
    var size: Long = 0
}
