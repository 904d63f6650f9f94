/*
 * Cloneable, cancellable call that exposes its request and runs asynchronously through enqueue.
 */
package unnamed

interface Call : Cloneable {
    fun request() : HttpRequest
    fun enqueue(responseCallback: ResponseCallback)
    fun isExecuted() : Boolean
    fun cancel()
    interface Factory {
    }
}
