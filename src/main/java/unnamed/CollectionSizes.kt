package unnamed

open class CollectionSizes : AppUtils() {
    companion object {
        /**
         * Returns the size of this current iterable as input in case of known size or specified default value instead.
         */
        @JvmStatic
        fun <R> sizeOrDefault(iterable: Iterable<R>, default: Int): Int {
            // Only a Collection reports its size without iterating; any other iterable gets the
            // default.
            return if (iterable is Collection<*>) iterable.size else default
        }
    }
}
