/*
 * Reads the scheduler switch once when the object initialises. attachContinuation finds the
 * nearest ResumableState in a coroutine's caller chain and writes the context into it.
 */
package unnamed

object SchedulerSettings {
    @JvmField
    val useScheduler: Boolean = run {
        // Unset, empty or "on" enables the scheduler and "off" disables it; any other value throws
        // while the object initialises.
        when (val raw = getSystemProperty("kotlinx.coroutines.scheduler")) {
            "on", "", null -> true
            "off" -> false
            else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$raw'")
        }
    }

    @JvmStatic
    fun attachContinuation(
        continuation: Continuation<*>,
        context: CoroutineContext,
        threadContext: Any?
    ): ResumableState<*>? {
        // Returns null unless the continuation is a stack frame and the context holds an element
        // for the EmptyContext key.
        if (!(continuation is CoroutineStackFrame)) return null

        if (context.get(EmptyContext) === null) {
            return null
        }

        // Walk up the caller frames until a ResumableState is found; an OnceResumer ends the search
        var frame: CoroutineStackFrame = continuation
        var resumable: ResumableState<*>? = null
        while (frame !is OnceResumer) {
            frame = frame.caller ?: break
            if (frame is ResumableState<*>) {
                resumable = frame
                break
            }
        }

        if (resumable != null) {
            // The found frame keeps the context and threadContext and is returned; null means no
            // frame in the chain was a ResumableState.
            resumable.continuation = context
            resumable.threadContext = threadContext
        }
        return resumable
    }
}
