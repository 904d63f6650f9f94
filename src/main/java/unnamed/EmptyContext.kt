/*
 * Coroutine context element with no data that serves as its own key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    override val key: CoroutineContext.Key<EmptyContext> = this
}
