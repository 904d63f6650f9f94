/*
 * Singleton whose string form matches Kotlin's Unit, printing kotlin.Unit.
 */
package unnamed

object VoidResult {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
