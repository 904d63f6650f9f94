/*
 * Passes each onError throwable, which may be null, on to handler.
 */
package unnamed

class CancelHandler(
    val handler: Callback<Throwable?, VoidResult>,
) : AbstractErrorObserver() {
    override fun onError(e: Throwable?) {
        handler.invoke(e)
    }

    override fun toString(): String =
        StringBuilder().apply {
            append("InvokeOnCancel")

            append("[")
            append(handler.javaClass.simpleName)
            append("@")
            // this@CancelHandler is needed because inside apply, this is the StringBuilder, so the
            // hex is the handler object's identity hash.
            append(Integer.toHexString(System.identityHashCode(this@CancelHandler)))
            append("]")
        }.toString()
}
