/*
 * Items are dropped lazily: each iterator discards up to count items on its first hasNext or next,
 * then passes everything through.
 */
package unnamed

// Skips the first [count] items of [sequence].
class LimitedSequence<T>(
    val sequence: ItemSequence<T>,
    val count: Int
) : ItemSequence<T>, IndexedSource<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        fun skip() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            skip()
            return iterator.hasNext()
        }

        override fun next(): T {
            skip()
            return iterator.next()
        }
    }

    /**
     * Further skips fold into one count: with count 2, at(3) wraps the source with 5. If the sum
     * overflows to a negative value, this sequence is wrapped instead.
     */
    override fun at(i: Int): ItemSequence<T> {
        val newCount = count + i
        return if (newCount < 0) LimitedSequence(this, i) else LimitedSequence(sequence, newCount)
    }
}
