/*
 * Pairs a duration with its TimeUnit; toString labels the pair as Emitter.
 */
package unnamed

import java.util.concurrent.TimeUnit

data class Emitter2(
    val duration: Long,
    val timeUnit: TimeUnit,
) {
    override fun toString(): String {
        return "Emitter(duration=$duration, timeUnit=$timeUnit)"
    }
}
