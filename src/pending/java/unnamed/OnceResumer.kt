/*
 * Hands a value through at most once, with _decision moved by compareAndSet. From 0 it becomes 2
 * and returns, from 1 it resumes with the recovered value, and from 2 it throws; onFailure takes
 * the same path.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceResumer<T> : EmptyObserver<T>() {
    @Volatile
    private var _decision = 0 // 0: undecided, 1: suspended, 2: resumed

    override fun onFailure(cause: Any?) = onIgnored(cause)

    override fun onIgnored(value: Any?) {
        // A failed compareAndSet means the state changed underneath, so the loop rereads it.
        while (true) {
            when (_decision) {
                0 -> if (decisionUpdater.compareAndSet(this, 0, 2)) return
                1 -> break
                else -> error("Already resumed")
            }
        }
        intercept(null).resumeWithResult(recoverResult(value, null))
    }

    companion object {
        @JvmField
        val decisionUpdater = AtomicIntegerFieldUpdater
            .newUpdater(OnceResumer::class.java, "_decision")
    }
}
