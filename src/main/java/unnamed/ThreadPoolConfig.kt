/*
 * Holds the processor count, read once when the object initializes.
 */
package unnamed

object ThreadPoolConfig {
    @JvmField
    val processorCount = Runtime.getRuntime().availableProcessors()
}
