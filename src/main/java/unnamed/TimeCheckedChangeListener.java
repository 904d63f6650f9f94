package unnamed;

import android.widget.RadioGroup;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

/** Interval mode: 1, 2 or 4 hours, or 4 = the custom number of hours; re-arms the alarm. */
public class TimeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AutoBoostRamActivity activity;

    public TimeCheckedChangeListener(AutoBoostRamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = checkedId == R.id.rb_time_one ? 1 : checkedId == R.id.rb_time_two ? 2 : checkedId == R.id.rb_time_three ? 3 : 4;
        activity.boostConfig.preferences.putInt("key_time_boost_ram", mode);
        activity.refreshBoostState();
    }
}
