/*
 * Wraps a continuation so that resuming it goes through a CoroutineDispatcher. resumeWith does one
 * of three things: it stores the result for takeState and dispatches this object as a task, it
 * queues the object on an unconfined loop that is already running, or it resumes the wrapped
 * continuation directly on the current thread. A separate volatile field holds null, the claimed
 * marker, a Throwable, or another value such as a cancellable handle. That field is changed only
 * through reusableUpdater compare-and-set loops.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.countAll
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

class ReusableContinuation<T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation2<T>
) : DispatchedTask<T>(-1), CoroutineStackFrame, Continuation2<T> {
    @JvmField
    var state: Any? = CoroutineSentinels.UNDEFINED

    /**
     * Computed once by folding the context with countAll, then passed to updateThreadContext on
     * every direct resume.
     */
    @JvmField
    public val countOrElement: Any = continuation.context.fold(0, countAll)!!

    @Volatile
    private var _reusableCancellableContinuation: Any? = null

    /**
     * Hands out the pending state once and resets it to UNDEFINED, so a second call gets the
     * sentinel.
     */
    override fun takeState(): Any? {
        val state = this.state
        this.state = CoroutineSentinels.UNDEFINED
        return state
    }

    /**
     * Returns null if the claimed state was replaced by [el], otherwise the stored throwable,
     * which is cleared.
     */
    public fun releaseClaimedState(el: Outcome<*>): Throwable? {
        // A failed compare-and-set means another thread changed the field, so the loop reads it
        // again.
        while (true) { // lock-free loop
            val old = _reusableCancellableContinuation
            when {
                old === CoroutineSentinels.REUSABLE_CLAIMED ->
                    if (reusableUpdater.compareAndSet(this, CoroutineSentinels.REUSABLE_CLAIMED, el)) return null
                old is Throwable -> {
                    // If the swap from the throwable to null fails, require throws
                    // IllegalArgumentException rather than retrying.
                    require(reusableUpdater.compareAndSet(this, old, null)) { "Failed requirement." }
                    return old
                }
                else -> error("Inconsistent state $old")
            }
        }
    }

    /**
     * Returns true when e is now stored or a throwable was already there. For any other value the
     * field is cleared to null and the method returns false.
     */
    public fun tryResumeWithException(e: Throwable): Boolean {
        while (true) { // lock-free loop
            val old = _reusableCancellableContinuation
            when {
                old == CoroutineSentinels.REUSABLE_CLAIMED -> {
                    if (reusableUpdater.compareAndSet(this, CoroutineSentinels.REUSABLE_CLAIMED, e))
                        return true
                }
                old is Throwable -> return true
                else -> if (reusableUpdater.compareAndSet(this, old, null)) return false
            }
        }
    }

    override val delegate: Continuation2<T>
        get() = this

    public override fun getCallerFrame(): CoroutineStackFrame? = continuation as? CoroutineStackFrame

    public override val context
        get() = continuation.context

    /**
     * Spins while the reusable state is claimed, then detaches the stored
     * cancellable handle, if there is one.
     */
    public fun awaitReusability() {
        while (_reusableCancellableContinuation === CoroutineSentinels.REUSABLE_CLAIMED) { /* spin */
        }
        val old = _reusableCancellableContinuation
        (old as? CancellableHandle)?.detach()
    }

    public override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        val state = result.toState(null)
        // In both queued branches the state is stored before handing over, so takeState can return
        // it when the task runs.
        if (dispatcher.isDispatchNeeded(context)) {
            this.state = state
            mode = 0
            dispatcher.dispatch(context, this)
        } else {
            // This local shadows the dispatcher field; it is the object that
            // ThreadDispatcherHolder.current() returns for this thread.
            val dispatcher = ThreadDispatcherHolder.current()
            if (dispatcher.isUnconfinedLoopActive) {
                this.state = state
                mode = 0
                dispatcher.dispatchUnconfined(this)
            } else {
                // The use count is raised before running and lowered in finally, so it stays
                // balanced even when the resume throws.
                dispatcher.incrementUseCount(true)
                try {
                    val callerContext = this.context
                    // The thread context is switched only around the resume and is restored in
                    // finally.
                    val oldValue = updateThreadContext(callerContext, countOrElement)
                    try {
                        continuation.resumeWith(result)
                    } finally {
                        restoreThreadContext(callerContext, oldValue)
                    }
                    // Keeps running queued unconfined events until processUnconfinedEvent reports
                    // that none are left.
                    while (dispatcher.processUnconfinedEvent()) {
                        // do nothing
                    }
                } catch (e: Throwable) {
                    // Any throwable from the resume or from the drain goes to handleFatalException
                    // instead of propagating.
                    handleFatalException(e, null)
                } finally {
                    dispatcher.decrementUseCount(true)
                }
            }
        }
    }

    public fun isReusable(): Boolean {
        return _reusableCancellableContinuation != null // the state holds a throwable, a cancellable handle or the claimed marker
    }

    public override fun cancelCompleted(state: Any?, cause: Throwable) {
        // Only Completion states respond: their cause function is called with the cancellation
        // cause.
        if (state is Completion) {
            state.cause.invoke(cause)
        }
    }

    override fun toString(): String =
        "DispatchedContinuation[$dispatcher, ${continuation.toDebugString()}]"

    companion object {
        /**
         * The string must name a volatile field of this class, because newUpdater looks it up by
         * reflection; renaming the field without updating the string fails when the class
         * initialises.
         */
        @JvmField
        val reusableUpdater: AtomicReferenceFieldUpdater<ReusableContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ReusableContinuation::class.java, Any::class.java, "_reusableCancellableContinuation")
    }
}
