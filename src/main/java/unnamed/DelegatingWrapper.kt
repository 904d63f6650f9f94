/*
 * Base Sink whose timeout comes from the wrapped delegate and whose toString shows subclass and
 * delegate.
 */
package unnamed

import okio.Timeout

abstract class DelegatingWrapper(val delegate: Sink) : Sink {
    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
