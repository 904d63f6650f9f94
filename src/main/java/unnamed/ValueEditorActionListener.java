package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

/** The custom memory threshold, in MB, typed into the field. */
public class ValueEditorActionListener implements TextView.OnEditorActionListener {
    public final AutoBoostRamActivity activity;

    public ValueEditorActionListener(AutoBoostRamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            long mb = Long.parseLong(v.getText().toString().trim());
            if (mb > 0) {
                activity.boostConfig.preferences.putLong("key_value_value_boost_ram", mb * 1024 * 1024);
            }
        } catch (NumberFormatException ignored) {
        }
        activity.refreshBoostState();
        return false;
    }
}
