/*
 * Plain mutable holder for a boost's level, timing, enabled flag and app ids.
 */
package unnamed

class BoostSettings {
    var level = 0
    var startTime: Long = 0
    var enabled = false
    var duration: Long = 0
    var appIds: List<Long> = emptyList()
}
