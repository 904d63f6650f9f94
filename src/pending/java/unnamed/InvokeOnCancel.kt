/*
 * Runs the handler at most once, even when invoke is called repeatedly or from several threads at
 * the same time.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InvokeOnCancel(val handler: Callback<in Throwable, VoidResult>) : AbstractStorageTask() {
    @Volatile private var _invoked = 0
    override fun invoke(cause: Any): Any {
        invoke(cause as Throwable)
        return VoidResult.INSTANCE
    }

    override fun invoke(cause: Throwable) {
        // Only the call that changes _invoked from 0 to 1 passes, and every later call does
        // nothing.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    companion object {
        /**
         * The updater finds the field by its name as a string, so renaming _invoked makes class
         * initialisation fail.
         */
        val INVOKED_UPDATER: AtomicIntegerFieldUpdater<InvokeOnCancel> = AtomicIntegerFieldUpdater.newUpdater(
            InvokeOnCancel::class.java, "_invoked"
        )
    }
}
