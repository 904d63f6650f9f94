/*
 * Exposes any Iterable as a Sequence by delegating iterator() to it.
 */
package unnamed

class IterableWrapper(
    val iterable: Iterable<Any>
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        return iterable.iterator()
    }
}
