package unnamed;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/** Redraws the assistive-button screen after the user returns from a settings page. */
public class RefreshStateRunnable implements Runnable {
    public final AccessibilityActivity activity;

    public RefreshStateRunnable(AccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshState();
    }
}
