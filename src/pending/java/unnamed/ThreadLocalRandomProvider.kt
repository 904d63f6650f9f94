/*
 * Supplies the calling thread's ThreadLocalRandom; nextInt returns origin inclusive to bound
 * exclusive and throws when origin is not below bound.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomBase() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }
}
