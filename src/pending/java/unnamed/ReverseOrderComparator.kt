package unnamed

/** Orders [Comparable] instances in reverse of their natural ordering. */
object ReverseOrderComparator : Comparator<Comparable<Any>> {
	/**
	 * Swapping the operands sorts 3 before 1.
	 */
	override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

	override fun reversed() = NaturalOrderComparator
}
