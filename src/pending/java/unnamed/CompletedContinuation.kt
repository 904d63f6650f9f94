/*
 * Immutable record of a result plus an optional cancel handler, cancellation callback,
 * idempotentResume token and cancel cause, all defaulting to null.
 */
package unnamed

data class CompletedContinuation(
        @JvmField public val result: Any?,
        @JvmField public val cancelHandler: AbstractErrorObserver? = null,
        @JvmField public val onCancellation: Callback<Throwable, VoidResult>? = null,
        @JvmField public val idempotentResume: Any? = null,
        @JvmField public val cancelCause: Throwable? = null
)
