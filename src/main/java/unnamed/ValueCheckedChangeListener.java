package unnamed;

import android.widget.RadioGroup;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

/** Memory threshold mode: boost when free memory is under 100, 200 or 500 MB, or 4 = a custom amount. */
public class ValueCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AutoBoostRamActivity activity;

    public ValueCheckedChangeListener(AutoBoostRamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = checkedId == R.id.rb_value_one ? 1 : checkedId == R.id.rb_value_two ? 2 : checkedId == R.id.rb_value_three ? 3 : 4;
        activity.boostConfig.preferences.putInt("key_value_boost_ram", mode);
        if (mode < 4) {
            activity.boostConfig.preferences.putLong("key_value_value_boost_ram", new long[]{100, 200, 500}[mode - 1] * 1024 * 1024);
        }
        activity.refreshBoostState();
    }
}
