/*
 * Defines a keyed context in which each Element is a context holding only itself. Its get returns
 * the element only for a matching key, fold applies the operation once to the initial value and
 * the element, and minusKey removes the element only for its own key.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: TwoArgFunction<R, Element, R>): R
    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: TwoArgFunction<R, Element, R>): R =
            operation.apply(initial, this)

        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }
}
