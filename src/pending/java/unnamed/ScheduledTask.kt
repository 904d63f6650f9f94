/*
 * Runnable base holding a task and a time in milliseconds; without arguments these are
 * NoCookies.NO_OP_TASK and 0.
 */
package unnamed

abstract class ScheduledTask : Runnable {

    var timeMillis: Long
    var task: Task2

    constructor(timeMillis: Long, task: Task2) {
        this.timeMillis = timeMillis
        this.task = task
    }

    constructor() {
        this.task = NoCookies.NO_OP_TASK
        this.timeMillis = 0
    }
}
