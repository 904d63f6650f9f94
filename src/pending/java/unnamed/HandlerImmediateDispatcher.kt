/*
 * Runs tasks on an Android Handler's thread, with an immediate twin that runs tasks in place when
 * already on that looper. A task the handler rejects cancels the context's job and is rescheduled
 * on the background scheduler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import java.util.concurrent.CancellationException

class HandlerImmediateDispatcher(val handler: Handler, val name: String?, val immediateFlag: Boolean) : AndroidDispatcher() {
    @Volatile
    private var cachedImmediate: HandlerImmediateDispatcher? = if (immediateFlag) this else null

    @JvmField
    val immediate: HandlerImmediateDispatcher

    /**
     * An immediate instance is its own twin; a plain one builds its twin once, so construction
     * never recurses.
     */
    init {
        immediate = cachedImmediate
                ?: HandlerImmediateDispatcher(handler, name, true).also { cachedImmediate = it }
    }

    override fun equals(other: Any?) = other is HandlerImmediateDispatcher && other.handler === handler
    override fun hashCode() = System.identityHashCode(handler)
    override fun getImmediate(): MainThreadDispatcher = immediate
    /**
     * Plain instances always post; the immediate one posts only when called from another looper.
     */
    override fun isDispatchNeeded(context: ExecutionContext) = !immediateFlag || Looper.myLooper() != handler.looper
    override fun dispatch(context: ExecutionContext, block: Runnable) {
        if (!handler.post(block)) {
            val c = CancellationException(
                "The task was rejected, the handler underlying the dispatcher '$this' was closed"
            )
            context[CancellableTask.Key]?.cancel(c)
            (DefaultDispatchers.background as BackgroundScheduler).schedule(block, false)
        }
    }

    override fun toString(): String = toStringInternal() ?: run {
        val str = name ?: handler.toString()
        if (immediateFlag) "$str.immediate" else str
    }
}
