/*
 * Sends each block to a CoroutineScheduler built once from the pool sizes, keep-alive time and
 * name. If the scheduler throws RejectedExecutionException, the block is re-submitted through the
 * catch branch rather than lost.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException

import kotlinx.coroutines.b
import kotlinx.coroutines.d
import kotlinx.coroutines.scheduling.CoroutineScheduler

open class SchedulerDispatcher(
    val corePoolSize: Int = SchedulerDefaults.CORE_POOL_SIZE,
    val maxPoolSize: Int = SchedulerDefaults.MAX_POOL_SIZE,
    val schedulerName: String = "DefaultDispatcher"
) : d() {
    /**
     * The keep-alive time comes from SchedulerDefaults, not from a constructor parameter. It is
     * read while coroutineScheduler is initialised, so it must stay declared above it.
     */
    val idleWorkerKeepAliveNs: Long = SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS

    var coroutineScheduler = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleWorkerKeepAliveNs,
        schedulerName
    )

    override fun oooooOo(context: DispatchContext, block: Runnable): Unit = try {
        coroutineScheduler.oOOOooo(block, NoCookies.defaultTaskContext, false)
    } catch (e: RejectedExecutionException) {
        b.OOOOooo.ooOOOOo(block)
    }
}
