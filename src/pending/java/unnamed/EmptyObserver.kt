/*
 * A StackFrame with no source that always reports finished. onIgnored and onFailure both pass the
 * state through KotlinUtils.recoverResult.
 */
package unnamed

open class EmptyObserver<T> : BaseObserver<T>(), StackFrame {
    final override fun getSource(): StackFrame? {
        return null
    }

    final override fun isFinished(): Boolean {
        return true
    }

    override fun onIgnored(state: Any?) {
        KotlinUtils.recoverResult(state, null)
        throw NullPointerException()
    }

    override fun onFailure(state: Any?) {
        ResumeUtils.resumeCancellable(KotlinUtils.intercepted(null), KotlinUtils.recoverResult(state, null), null, 2)
    }

}
