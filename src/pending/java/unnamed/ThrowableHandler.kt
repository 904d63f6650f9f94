/*
 * Abstract completion handler node whose subclasses respond to a cause through handle.
 */
package unnamed

public abstract class ThrowableHandler : HandlerNode(), Callback<Throwable, VoidResult> {
    abstract fun handle(cause: Throwable)
}
