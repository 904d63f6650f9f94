/*
 * Wraps a Throwable with a handled flag kept as an int, so the shared field updater can set it
 * atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledThrowable(
    @JvmField
    val throwable: Throwable,
    handled: Boolean = false
) {
    /**
     * Holds 1 when handled and 0 otherwise; the updater requires a volatile Int field.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    /**
     * Check if handled.
     *
     * @return true if handled
     */
    fun isHandled() = _handled != 0

    override fun toString(): String {
        return "${this.javaClass.simpleName}[$throwable]"
    }

    companion object {
        /**
         * The field name string must match _handled exactly, or creating the updater fails when
         * the class loads.
         */
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<HandledThrowable> = AtomicIntegerFieldUpdater.newUpdater(
            HandledThrowable::class.java,
            "_handled"
        )
    }
}
