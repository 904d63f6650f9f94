package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TaskBuffer {
    // Ring of 128 slots; indices are wrapped with `and 0x7f`
    @JvmField
    val buffer = AtomicReferenceArray<ScheduledTask?>(128)

    @Volatile
    private var lastScheduledTask: Any? = null
    @Volatile
    private var producerIndex = 0
    @Volatile
    private var consumerIndex = 0
    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Steals the last scheduled task of [victim] once it has waited long enough.
     * Returns `-1` on success, `-2` if there is nothing to steal, otherwise the time in ns left to wait.
     */
    fun tryStealLastScheduled(victim: TaskBuffer, stealOnlyBlocking: Boolean): Long {
        while (true) {
            val task = victim.lastScheduledTask as ScheduledTask? ?: return -2L
            // Mode 1 marks a blocking task
            val stealingAllowed = if (stealOnlyBlocking) {
                task.task.taskMode() == 1
            } else {
                true
            }
            if (!stealingAllowed) return -2L
            val elapsed = System.nanoTime() - task.submissionTime
            val stealDelay = SchedulerConfig.stealDelayNs
            // E.g. stealDelay 100 ns and elapsed 40 ns returns 60, the wait left.
            if (elapsed < stealDelay) return stealDelay - elapsed
            // Succeeds only if the victim still holds this same task; otherwise it was taken or
            // replaced, so the loop reads it again.
            if (lastScheduledTaskUpdater.compareAndSet(victim, task, null)) {
                // The stolen task becomes this buffer's last scheduled task, pushing any previous
                // one into the ring.
                add(task, false)
                return -1L
            }
        }
    }

    fun size(): Int {
        // The last scheduled task counts as one task beyond the ring.
        return if (lastScheduledTask != null) bufferSize() + 1 else bufferSize()
    }

    fun pollBuffer(): ScheduledTask? {
        while (true) {
            val currentConsumerIndex = consumerIndex
            // Equal indices mean empty; subtracting keeps this correct after the Int indices
            // overflow.
            if (currentConsumerIndex - producerIndex == 0) return null
            val index = currentConsumerIndex and 0x7f
            // Reserve the slot, then take its content
            if (consumerIndexUpdater.compareAndSet(this, currentConsumerIndex, currentConsumerIndex + 1)) {
                // The slot may already have been emptied by a stealer
                val value = buffer.getAndSet(index, null) ?: continue
                if (value.task.taskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this)
                }
                return value
            }
        }
    }

    /**
     * Puts [task] into the buffer, or returns it back if the buffer is full.
     */
    fun addLast(task: ScheduledTask): ScheduledTask? {
        if (task.task.taskMode() == 1) blockingTasksInBufferUpdater.incrementAndGet(this)
        // The ring holds at most 127 tasks, leaving one of the 128 slots free.
        if (bufferSize() == 127) return task
        val nextIndex = producerIndex and 0x7f
        // Spin until the slot has been cleared by its consumer
        while (buffer[nextIndex] != null) {
            Thread.yield()
        }
        // The slot is filled before producerIndex advances, so a consumer reserving this index
        // finds the task.
        buffer.lazySet(nextIndex, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    /**
     * Takes the first blocking task found in the buffer of [victim] into this one.
     * Returns `-1` on success, otherwise the result of [tryStealLastScheduled].
     */
    fun stealBlockingFrom(victim: TaskBuffer): Long {
        var start = victim.consumerIndex
        val end = victim.producerIndex
        val victimBuffer = victim.buffer

        while (start != end) {
            val index = start and 0x7f
            // Stops scanning once the victim holds no blocking tasks.
            if (victim.blockingTasksInBuffer == 0) break
            val taskPeek = victimBuffer[index]
            if (taskPeek != null && taskPeek.task.taskMode() == 1
                && victimBuffer.compareAndSet(index, taskPeek, null)
            ) {
                blockingTasksInBufferUpdater.decrementAndGet(victim)
                add(taskPeek, false)
                return -1L
            }
            start++
        }
        return tryStealLastScheduled(victim, true)
    }

    fun bufferSize(): Int = producerIndex - consumerIndex

    fun pollLastScheduledOrBuffer(): ScheduledTask? {
        val lastTask = lastScheduledTaskUpdater.getAndSet(this, null) as ScheduledTask?
        return lastTask ?: pollBuffer()
    }

    /**
     * Stores [task] as the last scheduled one and moves the previous one into the buffer,
     * or puts [task] straight into the buffer when [stealFirst] is set.
     * Returns the task that did not fit, if any.
     */
    fun add(task: ScheduledTask, stealFirst: Boolean): ScheduledTask? {
        if (stealFirst) return addLast(task)
        // With no previous task nothing is displaced, so nothing is returned.
        val previous = lastScheduledTaskUpdater.getAndSet(this, task) as ScheduledTask? ?: return null
        return addLast(previous)
    }

    companion object {
        @JvmField
        val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(
            TaskBuffer::class.java, Any::class.java, "lastScheduledTask")
        @JvmField
        val producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer::class.java, "producerIndex")
        @JvmField
        val consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer::class.java, "consumerIndex")
        @JvmField
        val blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer::class.java, "blockingTasksInBuffer")
    }
}
