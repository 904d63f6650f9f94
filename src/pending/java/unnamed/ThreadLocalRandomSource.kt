/*
 * Gives each thread its own Random, created on that thread's first currentRandom call.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    val randomHolder = RandomHolder()

    override fun currentRandom(): Random = randomHolder.get()

    class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
