/*
 * Marker coroutine context element, looked up as context[TaskContextElement] through its companion
 * Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TaskContextElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TaskContextElement>
}
