/*
 * Walks integers from start toward end in increments of step, as an IntIterator.
 */
package unnamed

class IntProgressionIterator(start: Int, val end: Int, val step: Int) : IntIterator() {
    var hasNext: Boolean = if (step > 0) start <= end else start >= end
    /**
     * When the range is empty, next is set to end, so the first nextInt hits the end check and
     * throws.
     */
    var next = if (hasNext) start else end

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Returning end stops the iteration; for example, start 1, end 5 and step 2 yield 1, 3, 5,
        // and a further call throws.
        if (value == end) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
