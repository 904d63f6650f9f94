package unnamed;

import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.ForceStopCleanActivity;

/** Starts the force-stop pass of the screen's apps once its overlay is up. */
public final class StartTask implements Runnable {
    public final ForceStopCleanActivity activity;

    public StartTask(ForceStopCleanActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cleanManager.start(activity);
    }
}
