/*
 * Holds a continuation together with its saved thread context; both are set and cleared as a pair.
 */
package unnamed

import kotlinx.coroutines.internal.ThreadContextKt

class ResumableState<T> : EmptyObserver<T>() {

    var threadContext: Any? = null
    var continuation: ExecutionContext? = null

    /**
     * Returns true only if a continuation was held, clearing both fields so that a second call
     * returns false.
     */
    fun tryRelease(): Boolean {
        if (continuation == null) return false
        continuation = null
        threadContext = null
        return true
    }

    override fun onIgnored(state: Any?) {
        val context = continuation
        if (context != null) {
            // Restores the thread context saved for this coroutine.
            ThreadContextKt.ooooooo(context, threadContext)
            continuation = null
            threadContext = null
        }
        NullChecks.check(state, null)
        throw NullPointerException()
    }
}
