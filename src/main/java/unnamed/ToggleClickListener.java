package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privetor.sn.fpslienquan.model.enums.AutoScanSize;
import com.privetor.sn.fpslienquan.model.enums.AutoScanTime;
import com.privetor.sn.fpslienquan.service.AutoScanService;
import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity;

/**
 * Auto-scan clicks, by action: 0 and 4 store the APK and image switches, 2 picks the size at
 * position 3, 3 the time at position 1, and 1 stores the scheduled-scan switch: the settings are
 * saved and AutoScanService runs a scan now and sets (or cancels) the next one.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final AutoScanActivity activity;
    public final int action;

    public ToggleClickListener(AutoScanActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        AutoScanSettings settings = activity.scanConfig;
        ActivityAutoCleanBinding binding = activity.binding;
        switch (action) {
            case 0:
                settings.scanApks = binding != null && binding.scanApksSwitch.isChecked();
                return;
            case 4:
                settings.scanImages = binding != null && binding.scanImagesSwitch.isChecked();
                return;
            case 2:
                settings.size = AutoScanSize.values()[3];
                activity.selectOption(view);
                activity.updateModeViews();
                return;
            case 3:
                settings.time = AutoScanTime.values()[1];
                activity.selectMode(view);
                activity.updateModeViews();
                return;
            default:
                settings.scanLogs = binding != null && binding.scanLogsSwitch.isChecked();
                activity.saveScanConfig();
                ContextCompat.startForegroundService(activity, new Intent(activity, AutoScanService.class));
        }
    }
}
