/*
 * Presents an existing iterator as a Sequence that can be walked only once, since every call
 * returns the same iterator.
 */
package unnamed

class IteratorIterable(val iterator: Iterator<Any>) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        return iterator
    }
}
