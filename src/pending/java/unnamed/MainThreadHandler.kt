/*
 * Builds Android Handlers, optionally asynchronous so their messages are not held back by
 * synchronization barriers, and keeps one main-looper dispatcher built on such a handler.
 * createHandler returns a plain Handler when async is false and otherwise picks an async one by
 * API level through reflection. If the constructor lookup fails, it falls back to a plain Handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    // Created eagerly; stays null when the main-looper dispatcher cannot be built
    private val main: BaseHandlerDispatcher? =
        kotlin.runCatching {
            HandlerImmediateDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull() as BaseHandlerDispatcher?

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Non-async requests need no reflection and work on every API level.
        if (!async) return Handler(looper)
        // Handler.createAsync exists from API 28; older versions use the hidden async constructor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val ctor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Arguments are the looper, no callback, and true for the async flag.
        return ctor.newInstance(looper, null, java.lang.Boolean.TRUE)
    }
}
