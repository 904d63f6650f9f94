/*
 * Three origin kinds: Absolute with Float coordinates, Relative with Double coordinates, and
 * Between, whose instances all equal each other and share one hash code.
 */
package unnamed

sealed class Origin {
    data class Absolute(
        val x: Float,
        val y: Float,
    ) : Origin()

    data class Relative(
        val x: Double,
        val y: Double,
    ) : Origin()

    class Between : Origin() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Between
        }

        override fun hashCode(): Int = Between::class.hashCode()

        override fun toString(): String = "between(min=null, max=null)"
    }
}
