/*
 * Routes clicks from several auto-scan settings views to one listener class whose action code
 * picks which field of the activity's scanConfig to change. Code 3 and any unmatched code set the
 * scan interval, then call selectMode and updateModeViews. Code 2 sets the size limit, then calls
 * selectOption and updateModeViews. Codes 0 and 1 copy a switch's checked state into scanCaches or
 * enabled without refreshing any views.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.privetor.sn.fpslienquan.model.enums.AutoScanSize;
import com.privetor.sn.fpslienquan.model.enums.AutoScanTime;
import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity;

public final class AutoScanClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick switches on it to choose which setting the click changes.
     */
    public final int action;

    public final AutoScanActivity activity;

    public AutoScanClickListener(AutoScanActivity autoScanActivity, int n) {
        this.action = n;
        this.activity = autoScanActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        // Stays false when the binding or the switch is null, so a missing view turns the setting
        // off rather than leaving it as it was.
        boolean checked = false;
        AutoScanActivity autoScanActivity;
        switch (n) {
            // Catches every code other than 0 to 3, so an unknown code such as 7 still picks the
            // one-week interval.
            default: {
                autoScanActivity = this.activity;
                autoScanActivity.scanConfig.time = AutoScanTime.WEEK_1;
                autoScanActivity.selectMode(view);
                autoScanActivity.updateModeViews();
                return;
            }
            case 3: {
                autoScanActivity = this.activity;
                autoScanActivity.scanConfig.time = AutoScanTime.HOURS_24;
                autoScanActivity.selectMode(view);
                autoScanActivity.updateModeViews();
                return;
            }
            case 2: {
                autoScanActivity = this.activity;
                autoScanActivity.scanConfig.size = AutoScanSize.MB_100;
                autoScanActivity.selectOption(view);
                autoScanActivity.updateModeViews();
                return;
            }
            case 1: {
                autoScanActivity = this.activity;
                AutoScanSettings autoScanSettings = autoScanActivity.scanConfig;
                ActivityAutoCleanBinding binding = autoScanActivity.binding;
                if (binding != null) {
                    CompoundButton enabledSwitch = binding.extraButton;
                    if (enabledSwitch != null) {
                        checked = enabledSwitch.isChecked();
                    }
                }
                autoScanSettings.enabled = checked;
                return;
            }
            case 0: {
                autoScanActivity = this.activity;
                AutoScanSettings autoScanSettings = autoScanActivity.scanConfig;
                ActivityAutoCleanBinding binding = autoScanActivity.binding;
                if (binding != null) {
                    CompoundButton cachesCheckBox = binding.scanCachesSwitch;
                    if (cachesCheckBox != null) {
                        checked = cachesCheckBox.isChecked();
                    }
                }
                autoScanSettings.scanCaches = checked;
                return;
            }
        }
    }
}
