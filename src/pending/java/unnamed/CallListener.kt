package unnamed

import java.io.IOException

/**
 * Receives events about an [HttpCall]. Every method does nothing by default; [NONE] is an
 * instance that ignores all events.
 */
abstract class CallListener {
    /**
     * failure may be null.
     */
    open fun onFailure(call: HttpCall, failure: IOException?) {}

    open fun onCancelled(call: HttpCall, cancelled: IOException?) {}

    open fun onResponse(call: HttpCall, response: CallResponse?) {}

    /**
     * Creates one listener per call, so a listener may keep per-call state.
     */
    fun interface Factory {
        fun create(call: HttpCall): CallListener
    }

    companion object {
        /** A [CallListener] that does nothing. */
        @JvmField
        val NONE: CallListener = object : CallListener() {
        }
    }
}
