package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Moves results onto the main thread: messages sent to handler run handleMessage there. A what of
 * 0 calls onSuccess with obj, 1 calls onStart, and 2 calls onError. With no callback set, messages
 * are dropped. Returning false lets the Handler also run its own handleMessage.
 */
abstract class MainThreadHandlerCallback<R>: Handler.Callback {
    interface ResultCallback<T> {
        fun onSuccess(result: T)
        fun onStart()
        fun onError(error: Throwable?)
    }

    val handler = Handler(Looper.getMainLooper(), this)
    var callback: ResultCallback<R>? = null
    var request: ImageSource<*>? = null
    override fun handleMessage(msg: Message): Boolean {
        callback?.let {
            when(msg.what) {
                0 -> it.onSuccess(msg.obj as R)
                1 -> it.onStart()
                2 -> {
                    (msg.obj as Throwable).message
                    callback?.onError(msg.obj as Throwable)
                }
            }
        }
        return false
    }
}
