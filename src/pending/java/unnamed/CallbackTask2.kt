package unnamed

class CallbackTask2(val callback: Action, name: String, cancelable: Boolean, taskName: String, taskCancelable: Boolean,) : NamedTask(taskName, taskCancelable) {
    /**
     * Runs the callback once; returning -1 asks for no rerun.
     */
    override fun runOnce(): Long {
        callback.invoke()
        return -1L
    }
}
