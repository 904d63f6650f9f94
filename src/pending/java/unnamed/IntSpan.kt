/*
 * An inclusive Int range with step 1 that is empty when first exceeds last. All empty spans are
 * equal and hash to -1; 2..5 hashes to 31*2+5 = 67.
 */
package unnamed

class IntSpan(start: Int, endInclusive: Int) : SteppedIntSpan(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
        return other is IntSpan &&
                (isEmpty() && other.isEmpty() ||
                        first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return when {
            isEmpty() -> -1
            else -> 31 * first + last
        }
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY: IntSpan = IntSpan(1, 0)
    }
}
