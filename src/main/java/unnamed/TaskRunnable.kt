package unnamed

import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind and casts first, second and third to that kind's types. Mismatched arguments
 * throw ClassCastException. Kind 2 is the junk scan's one-second timer.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
): Runnable {
    override fun run() {
        when(this.kind) {
            2 -> {
                val time = this.first as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val onTimeCallBack = this.second as (Int) -> Unit
                val scanner = this.third as CachedAppScanner

                // Pre-increments, so the first call gets 1. It re-posts every 1000 ms only while
                // the scanner has both a handler and a runnable.
                onTimeCallBack.invoke(++time.element)
                if(scanner.updateRunnable != null && scanner.handler != null)
                    scanner.handler?.postDelayed(scanner.updateRunnable!!, 1000L)
            }
        }
    }
}
