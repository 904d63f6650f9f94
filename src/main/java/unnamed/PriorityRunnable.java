/*
 * Lowers the calling thread's priority, then runs the subclass's runTask on that thread.
 */
package unnamed;

import android.os.Process;

public abstract class PriorityRunnable
implements Runnable {
    @Override
    public final void run() {
        // 10 is the background thread priority
        Process.setThreadPriority(10);
        this.runTask();
    }

    public abstract void runTask();
}
