package unnamed;

import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.ForceStopCleanActivity;

import java.util.concurrent.ExecutorService;

/** The user stopped (or the pass ended early): the pass is cancelled and the overlay taken down. */
public final class StopTask implements Runnable {
    public final ForceStopCleanActivity activity;

    public StopTask(ForceStopCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ForceStopController controller = ForceStopController.getInstance();
        ExecutorService executor = controller.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        controller.currentTask = null;
        activity.removeBoostView();
    }
}
