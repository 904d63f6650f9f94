/*
 * Converts the emitter's duration from its own unit into milliseconds at construction, so 2
 * seconds becomes 2000; weight starts at 0.
 */
package unnamed

import java.util.concurrent.TimeUnit

class TimeoutConfig(emitter: Emitter2) {
    var timeoutMillis: Long = emitter.duration.let { duration ->
        TimeUnit.MILLISECONDS.convert(duration, emitter.timeUnit)
    }
    var weight: Float = 0f
}
