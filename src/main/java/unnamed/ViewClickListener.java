package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.model.enums.AutoScanSize;
import com.privetor.sn.fpslienquan.model.enums.AutoScanTime;
import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity;

/**
 * Auto-scan clicks, by action: 0, 2 and 3 pick the size at positions 0, 1 and 4, 4 picks the time
 * at position 2, and 1 stores the notify-when-done switch.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final AutoScanActivity activity;
    public final int action;

    public ViewClickListener(AutoScanActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        AutoScanSettings settings = activity.scanConfig;
        switch (action) {
            case 1:
                ActivityAutoCleanBinding binding = activity.binding;
                settings.notifyOnFinish = binding != null && binding.notifySwitch.isChecked();
                return;
            case 4:
                settings.time = AutoScanTime.values()[2];
                activity.selectMode(view);
                activity.updateModeViews();
                return;
            default:
                settings.size = AutoScanSize.values()[action == 0 ? 0 : action == 2 ? 1 : 4];
                activity.selectOption(view);
                activity.updateModeViews();
        }
    }
}
