/*
 * Task that, when run, passes the Settings2 held in sessionRef to the enclosing Http2Connection's
 * listener through onSettings and returns -1.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RetryingTask(
    name: String,
    cancelable: Boolean,
    taskName: String,
    taskCancelable: Boolean,
    val owner: Http2Connection.ReaderRunnable,
    val sessionRef: Ref.ObjectRef<*>,
    reset: Boolean,
    settings: Settings2,
    timeRef: Ref.LongRef,
    hostRef: Ref.ObjectRef<*>
) : NamedTask(taskName, taskCancelable) {

    override fun execute(): Long {
        // The connection that encloses the reader.
        val connection = owner.`this$0`
        // sessionRef.element must hold a Settings2 by the time the task runs, or the cast throws.
        connection.listener.onSettings(connection, sessionRef.element as Settings2)
        return -1L
    }
}
