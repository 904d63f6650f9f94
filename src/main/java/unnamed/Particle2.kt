/*
 * Immutable value holding one particle's position, size, color, rotation, horizontal scale, shape
 * and alpha.
 */
package unnamed

data class Particle2(
    val posX: Float,
    val posY: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: ShapeSpec,
    val alpha: Int
) {
    /**
     * Overrides the data-class output so the label reads Particle rather than Particle2, listing
     * every property.
     */
    override fun toString(): String {
        return "Particle(x=" + posX + ", y=" + posY + ", width=" + width + ", height=" + height +
                ", color=" + color + ", rotation=" + rotation + ", scaleX=" + scaleX +
                ", shape=" + shape + ", alpha=" + alpha + ')'
    }
}
