/*
 * A dp size with mass and variance, and init rejects zero mass. SMALL is 6 dp with mass 4, MEDIUM
 * 8 dp with mass 5, LARGE 10 dp with mass 6.
 */
package unnamed

data class SizeSpec(
    val sizeInDp: Int,
    val mass: Float = 5f,
    val massVariance: Float = 0.2f,
) {
    init {
        require(mass != 0f) { "mass=$mass must be != 0" }
    }

    override fun toString(): String =
        "Size(sizeInDp=$sizeInDp, mass=$mass, massVariance=$massVariance)"

    companion object {
        val SMALL = SizeSpec(6, 4f)
        val MEDIUM = SizeSpec(8)
        val LARGE = SizeSpec(10, 6f)
    }
}
