/*
 * The delegate is a public mutable field, so the wrapped timeout can be swapped after
 * construction, and subclasses can override single calls.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

/** A [IoTimeout] that forwards all calls to another timeout. */
open class DelegatingTimeout(@JvmField var delegate: IoTimeout) : IoTimeout() {

    /**
     * The delegate's result is returned as is, so chained calls continue on the delegate rather
     * than on this wrapper.
     */
    override fun clearTimeout(): IoTimeout = delegate.clearTimeout()

    override fun clearDeadline(): IoTimeout = delegate.clearDeadline()

    override fun timeoutNanos(): Long = delegate.timeoutNanos()

    override fun deadlineNanoTime(deadlineNanoTime: Long): IoTimeout = delegate.deadlineNanoTime(deadlineNanoTime)

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }

    override fun timeout(timeout: Long, unit: TimeUnit): IoTimeout = delegate.timeout(timeout, unit)
}
