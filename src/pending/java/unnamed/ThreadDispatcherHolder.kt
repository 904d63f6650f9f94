/*
 * Gives each thread its own EventLoop, creating a ThreadWrapper for the current thread on its
 * first request.
 */
package unnamed

import kotlin.concurrent.getOrSet

object ThreadDispatcherHolder {
    val threadLocalDispatcher: ThreadLocal<EventLoop> = ThreadLocal()

    fun getDispatcher(): EventLoop {
        return threadLocalDispatcher.getOrSet { ThreadWrapper(Thread.currentThread()) }
    }
}
