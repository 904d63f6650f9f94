/*
 * Wraps a chain of LockFreeQueueCore segments, with _cur pointing at the active one. Each
 * operation loops: it tries the current core and, when that core reports it cannot proceed,
 * compare-and-sets _cur to cur.next() and retries, so a failed swap only means another thread
 * already advanced it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E>(singleOperationsOnly: Boolean) {
    companion object {
        /**
         * The updater targets the field by the string _cur, which must match the property name
         * below or newUpdater fails.
         */
        @JvmField
        val CUR_UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeQueue::class.java, Any::class.java,
                "_cur"
            )
    }

    @Volatile
    private var _cur: Any = LockFreeQueueCore<E>(8, singleOperationsOnly)

    fun close() {
        while (true) { // lock-free loop on cur
            val cur = this._cur as LockFreeQueueCore<E>
            if (cur.close()) return
            CUR_UPDATER.compareAndSet(this, cur, cur.next()) // move to next
        }
    }

    fun removeFirst(): E {
        while (true) { // lock-free loop on cur
            val cur = this._cur as LockFreeQueueCore<E>
            val result = cur.removeFirstOrMarker()
            if (result !== LockFreeQueueCore.EMPTY_MARKER) return result as E
            // EMPTY_MARKER -> move to next
            CUR_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * Reports the size of the current core only, read once without the retry loop.
     */
    val size: Int get() = (_cur as LockFreeQueueCore<E>).size

    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = this._cur as LockFreeQueueCore<E>
            // A result of 0 returns true, 2 returns false, and 1 advances to the next core and
            // tries again.
            when (cur.addLast(element)) {
                0 -> return true
                2 -> return false
                1 -> CUR_UPDATER.compareAndSet(this, cur, cur.next())
            }
        }
    }
}
