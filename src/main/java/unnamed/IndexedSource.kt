/*
 * A Sequence that can also return a sequence for a given index.
 */
package unnamed

interface IndexedSource<T>: Sequence<T> {
    fun at(index: Int): Sequence<T>
}
