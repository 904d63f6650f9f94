/*
 * Wraps a callback as an OkHttp task that runs it once; returning -1 asks for no rescheduling.
 */
package unnamed

import okhttp3.internal.concurrent.Task

class CallbackTask2(val callback: () -> Unit, name: String, cancelable: Boolean, taskName: String, taskCancelable: Boolean,) : Task(taskName, taskCancelable) {
    override fun runOnce(): Long {
        callback.invoke()
        return -1L
    }
}
