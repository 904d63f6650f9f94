/*
 * Job completion node that, on dispose, swaps itself out of its job's state for
 * Assertions.placeholder in a compare-and-set retry loop. job is lateinit and must be assigned
 * before dispose or toString.
 */
package unnamed

public abstract class AbstractJobTask : ThrowableHandler(), Completable, Notifiable {
    lateinit var job: Job

    override fun dispose() {
        val job: Job = this.job
        var jobState: Any?
        // Reset the job state while it still points at this node
        do {
            jobState = job.getState()
            // A non-node state ends the loop, first notifying completion if it is a Notifiable
            // with a payload; a state holding a different node also ends it.
            if (jobState !is AbstractJobTask) {
                if (jobState is Notifiable && jobState.payload() != null) {
                    notifyCompletion()
                }
                break
            }
        } while (jobState === this && !Job.stateUpdater.compareAndSet(
                job,
                jobState,
                Assertions.placeholder
            ))
    }

    override fun payload(): Payload? {
        return null
    }

    override fun isActive(): Boolean {
        return true
    }

    public override fun toString(): String {
        val simpleName = this::class.java.simpleName
        return "$simpleName@${Checks.hexAddress(this)}[job@${Checks.hexAddress(this.job)}]"
    }
}
