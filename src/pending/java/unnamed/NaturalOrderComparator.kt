/*
 * Compares two values by casting the first to Comparable; reversed returns the
 * ReverseOrderComparator object.
 */
package unnamed

import java.util.Comparator

object NaturalOrderComparator : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any, b: Any): Int = (a as Comparable<Any>).compareTo(b)

    override fun reversed(): Comparator<Any> = ReverseOrderComparator as Comparator<Any>
}
