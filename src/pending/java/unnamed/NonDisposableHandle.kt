package unnamed

/**
 * This handle does not actually do anything.
 */
object NonDisposableHandle : DisposableResource, FailureHandler {
    override fun dispose() {}
    /**
     * Always reports the failure as not handled by this handle.
     */
    override fun handleFailure(cause: Throwable) = false
    override fun toString(): String = "NonDisposableHandle"
}
