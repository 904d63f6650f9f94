package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

/** The custom interval, in hours, typed into the field. */
public class TimeEditorActionListener implements TextView.OnEditorActionListener {
    public final AutoBoostRamActivity activity;

    public TimeEditorActionListener(AutoBoostRamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            long hours = Long.parseLong(v.getText().toString().trim());
            if (hours > 0) {
                activity.boostConfig.preferences.putLong("key_custom_time_boost_ram", hours);
            }
        } catch (NumberFormatException ignored) {
        }
        activity.refreshBoostState();
        return false;
    }
}
