/*
 * Implements a cancellable continuation with two lock-free fields: an integer decision that
 * settles whether suspending or resuming happened first, and a state reference holding a handler,
 * result, exception, cancellation or CompletedContinuation wrapper. getResult and dispatchResume
 * race on the decision, and whichever arrives second delivers the result, by returning it or by
 * dispatching this task to the delegate. resumeWith and cancel write the state, and
 * invokeOnCancellation attaches a handler to whatever state it finds. completeCancel records a
 * late cancellation on a completed state. Exceptions from handlers go to handleCoroutineException
 * instead of propagating.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletionHandlerException

open class CancellableContinuationImpl<T>(
    final override val delegate: Continuation2<T>,
    resumeMode: Int
) : DispatchedTask<T>(resumeMode), Outcome<T>, CoroutineStackFrame {

    override val context: CoroutineContext = delegate.context

    /*
     * Handle of the completion handler installed on the parent job, if any.
     */
    var disposeHandle: DisposableHandle? = null

    /*
     * Decision state: 0 = undecided, 1 = suspended (set in getResult), 2 = resumed (set in dispatchResume).
     * The field is looked up by name through decisionUpdater.
     */
    @Volatile
    private var _decision: Int = 0

    /*
     * Current state of the continuation, looked up by name through stateUpdater.
     */
    @Volatile
    private var _state: Any? = ActiveState

    fun getResult(): Any? {
        val isReusable = isReusable()
        // Try to move from "undecided" to "suspended"; fails if the continuation was already resumed.
        var suspended = false
        // The loop repeats only when the CAS from 0 to 1 fails. A decision of 2 means
        // dispatchResume already ran, so the result is read below instead of suspending, and a
        // second getResult call finds 1 and throws.
        while (true) {
            val decision = _decision
            if (decision != 0) {
                if (decision != 2) throw IllegalStateException("Already suspended")
                break
            }
            if (decisionUpdater.compareAndSet(this, 0, 1)) {
                suspended = true
                break
            }
        }
        if (suspended) {
            // onCancelling = true asks the job to call the handler as soon as it starts
            // cancelling. disposeParent stores NonDisposableHandle rather than null, so the
            // handler is never registered twice.
            if (disposeHandle == null) {
                // Listen for cancellation of the parent job
                val job = context.get(Job.Key)
                if (job != null) {
                    disposeHandle = job.invokeOnCompletion(
                        onCancelling = true,
                        handler = ParentCompletionHandler(this)
                    )
                }
            }
            if (isReusable) {
                checkPostponedCancellation()
            }
            // The caller now suspends; dispatchResume will find decision 1 and dispatch this task
            // when a result arrives.
            return COROUTINE_SUSPENDED
        }

        if (isReusable) {
            checkPostponedCancellation()
        }

        val state = _state
        // An exceptional result is rethrown before the job check, so it is reported even when the
        // parent job is no longer active.
        if (state is HandledThrowable) {
            throw state.throwable
        }

        // In cancellable modes an inactive job turns a successful result into a cancellation.
        // completeCancel records the cause on the stored value and runs any handler it holds, and
        // the job's CancellationException is thrown instead of returning the value.
        if (resumeMode.isCancellableMode) {
            val job = context.get(Job.Key)
            if (job != null && !job.isActive) {
                val cause: CancellationException = job.cancellationException
                completeCancel(state, cause)
                throw cause
            }
        }

        // The result is unwrapped from CompletedContinuation, so callers see the bare value that
        // resumeWith stored.
        return getSuccessfulResult<Any?>(state)
    }

    override fun takeState(): Any? = _state

    /**
     * Returns false once the state is no longer a State, that is after a result or an earlier
     * cancellation. Otherwise it swaps in Cancelled, noting whether a handler was present, then
     * runs that handler, detaches from the parent and resumes, so the cancellation reaches the
     * waiter.
     */
    open fun cancel(cause: Throwable?): Boolean {
        while (true) {
            val state = _state
            if (state !is State) return false
            val handled = state is AbstractErrorObserver
            val update = Cancelled(this, cause, handled)
            if (!stateUpdater.compareAndSet(this, state, update)) continue
            (state as? AbstractErrorObserver)?.let { callCancelHandler(it, cause) }
            tryCancel()
            dispatchResume(resumeMode)
            return true
        }
    }

    /*
     * Releases a claimed reusable delegate; if that yields a cause, detaches from the parent and cancels.
     */
    fun checkPostponedCancellation() {
        val parent = delegate as? ReusableContinuation<*>
        // Nothing happens without a reusable delegate, or when releasing it gives no cause.
        val cause = parent?.tryReleaseClaimed(this) ?: return
        disposeParent()
        cancel(cause)
    }

    /**
     * Detaches from the parent unless this continuation is reusable.
     */
    fun tryCancel() {
        if (!isReusable()) {
            disposeParent()
        }
    }

    /**
     * Any state that is not a CompletedContinuation is returned as it is, cast to T without a
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getSuccessfulResult(state: Any?): T =
        (if (state is CompletedContinuation) state.result else state) as T

    /**
     * Exceptions from the handler are wrapped in CompletionHandlerException and passed to
     * handleCoroutineException, so the caller carries on.
     */
    fun callOnCancellation(handler: Callback<Throwable?, VoidResult>, cause: Throwable?) {
        try {
            handler.invoke(cause)
        } catch (e: Throwable) {
            handleCoroutineException(
                context,
                CompletionHandlerException("Exception in invokeOnCancellation handler for $this", e)
            )
        }
    }

    /**
     * Returns `true` when the resume mode is the reusable one (2) and the delegate is reusable.
     */
    fun isReusable(): Boolean = resumeMode == 2 && (delegate as ReusableContinuation<*>).isReusable()

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    /**
     * Settles the decision from the resume side. From 0 it claims 2 and returns, leaving getResult
     * to read the state itself. From 1 (already suspended) it delivers the state now, and any
     * other decision throws.
     */
    fun dispatchResume(mode: Int) {
        while (true) {
            val decision = _decision
            val resumedFirst: Boolean
            if (decision != 0) {
                if (decision != 1) throw IllegalStateException("Already resumed")
                resumedFirst = false
            } else {
                if (!decisionUpdater.compareAndSet(this, 0, 2)) continue
                resumedFirst = true
            }
            // Resumed before getResult suspended: getResult picks up the state itself
            if (resumedFirst) return

            val delegate = this.delegate
            val undispatched = mode == 4
            // The dispatcher path needs a dispatched mode, a ReusableContinuation delegate, and
            // the same cancellability in the requested mode as in this continuation's own.
            // Otherwise resumeTask runs directly, undispatched when the mode is 4.
            if (!undispatched && delegate is ReusableContinuation<*> &&
                mode.isCancellableMode == resumeMode.isCancellableMode
            ) {
                val dispatcher = delegate.dispatcher
                val context = delegate.context
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, this)
                } else {
                    val eventLoop = ThreadLocalEventLoop.eventLoop()
                    // An unconfined loop that is already running queues this task instead of
                    // nesting another resume on the stack. Otherwise this thread runs the task and
                    // drains the queued unconfined events, holding the loop's use count until
                    // finally releases it.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        eventLoop.dispatchUnconfined(this)
                    } else {
                        eventLoop.incrementUseCount(true)
                        try {
                            resumeTask(this, this.delegate, true)
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            handleFatalException(e, null)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            } else {
                resumeTask(this, delegate, undispatched)
            }
            return
        }
    }

    fun callResumeCancellationHandler(handler: Callback<Throwable, VoidResult>, cause: Throwable) {
        try {
            handler.invoke(cause)
        } catch (e: Throwable) {
            handleCoroutineException(
                context,
                CompletionHandlerException("Exception in resume onCancellation handler for $this", e)
            )
        }
    }

    fun throwAlreadyRegistered(handler: Callback<Throwable?, VoidResult>, state: Any?): Nothing {
        throw IllegalStateException("It's prohibited to register multiple handlers, tried to register $handler, already has $state")
    }

    /**
     * An exception is stored wrapped in HandledThrowable and a success as the raw value. The CAS
     * loop repeats only when another thread changed the state between the read and the write.
     */
    override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        val proposedUpdate: Any? = if (exception != null) HandledThrowable(exception) else result.getOrNull()
        val mode = resumeMode
        while (true) { // lock-free loop on state
            val state = _state
            if (state !is State) {
                // The first resume after a cancellation is ignored, claimed through
                // resumedUpdater. A second resume after cancellation, or any resume after a
                // result, throws.
                if (state is Cancelled && Cancelled.resumedUpdater.compareAndSet(state, 0, 1)) {
                    return
                }
                throw IllegalStateException("Already resumed, but proposed with update $proposedUpdate")
            }
            // In cancellable modes a successful value is wrapped together with the registered
            // handler, so a later completeCancel, for example from getResult finding the job
            // inactive, can still call it. Exceptions, non-cancellable modes and states without a
            // handler store the value directly.
            val update = if (proposedUpdate is HandledThrowable || !mode.isCancellableMode
                || state !is AbstractErrorObserver) {
                proposedUpdate
            } else {
                CompletedContinuation(proposedUpdate, state, null, null)
            }
            if (stateUpdater.compareAndSet(this, state, update)) {
                break
            }
        }
        // The state is written before the decision is settled, so whichever side reads it after
        // dispatchResume sees the final value.
        tryCancel()
        dispatchResume(mode)
    }

    /**
     * Replacing the handle with NonDisposableHandle makes a later call dispose nothing again.
     */
    fun disposeParent() {
        disposeHandle?.run {
            dispose()
            disposeHandle = NonDisposableHandle
        }
    }

    override fun getExceptionalResult(state: Any?): Throwable? =
        super.getExceptionalResult(state)

    fun callCancelHandler(handler: AbstractErrorObserver, cause: Throwable?) {
        try {
            handler.onCancel(cause)
        } catch (e: Throwable) {
            handleCoroutineException(
                context,
                CompletionHandlerException("Exception in invokeOnCancellation handler for $this", e)
            )
        }
    }

    /**
     * Allows at most one handler over the whole lifetime. An active state stores it directly,
     * while a state that already holds a handler throws through throwAlreadyRegistered.
     */
    open fun invokeOnCancellation(handler: Callback<Throwable?, VoidResult>) {
        val cancelHandler = handler as? AbstractErrorObserver ?: CancelHandler(handler)

        while (true) { // lock-free loop on state
            val state = _state
            if (state is ActiveState) {
                if (stateUpdater.compareAndSet(this, state, cancelHandler)) return
                continue
            }
            if (state is AbstractErrorObserver) {
                throwAlreadyRegistered(handler, state)
            }
            if (state is HandledThrowable) {
                // Only one handler may observe an exceptional completion
                if (!HandledThrowable.handledUpdater.compareAndSet(state, 0, 1)) {
                    throwAlreadyRegistered(handler, state)
                }
                // The handler runs at once only for a cancellation; a plain exceptional result
                // just marks the handler slot as taken.
                if (state is Cancelled) {
                    callOnCancellation(handler, state.throwable)
                }
                return
            }
            if (state is CompletedContinuation) {
                if (state.cancelHandler != null) throwAlreadyRegistered(handler, state)
                val cancelCause = state.cancelCause
                if (cancelCause != null) {
                    // Already cancelled after completion: invoke the handler immediately
                    callOnCancellation(handler, cancelCause)
                    return
                }
                val update = state.copy(cancelHandler = cancelHandler)
                if (stateUpdater.compareAndSet(this, state, update)) return
                continue
            }
            // Any other state, such as a plain successful value, is wrapped together with the
            // handler so a later completeCancel can call it.
            if (stateUpdater.compareAndSet(this, state, CompletedContinuation(state, cancelHandler))) return
        }
    }

    /**
     * Records a cancellation that comes after the continuation was resumed. The state must already
     * be completed, an exceptional state needs nothing more, and a value takes its cause exactly
     * once.
     */
    override fun completeCancel(state: Any?, cause: Throwable) {
        while (true) { // lock-free loop on state
            val current = _state
            if (current is State) {
                throw IllegalStateException("Not completed")
            }
            if (current is HandledThrowable) {
                return
            }
            if (current is CompletedContinuation) {
                if (current.cancelCause != null) {
                    throw IllegalStateException("Must be called at most once")
                }
                val update = current.copy(cancelCause = cause)
                if (stateUpdater.compareAndSet(this, current, update)) {
                    // The handlers run only after the CAS succeeds, so two racing calls cannot
                    // both run them; the later call finds cancelCause set and throws.
                    current.cancelHandler?.let { callCancelHandler(it, cause) }
                    current.onCancellation?.let { callResumeCancellationHandler(it, cause) }
                    return
                }
                continue
            }
            if (stateUpdater.compareAndSet(this, current, CompletedContinuation(current, cancelCause = cause))) {
                return
            }
        }
    }

    override fun toString(): String {
        val state = _state
        val stateText = when (state) {
            is State -> "Active"
            is Cancelled -> "Cancelled"
            else -> "Completed"
        }
        return "CancellableContinuation(${delegate.nameOfValue()}){$stateText}@$hexAddress"
    }

    companion object {
        /**
         * The updaters find _decision and _state by field name through reflection, so renaming
         * either field makes newUpdater throw when the class initializes.
         */
        @JvmField
        val decisionUpdater: AtomicIntegerFieldUpdater<CancellableContinuationImpl<*>> =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl::class.java, "_decision")

        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CancellableContinuationImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl::class.java, Any::class.java, "_state")
    }
}
