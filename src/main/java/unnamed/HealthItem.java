package unnamed;

import android.content.Context;

import com.privetor.sn.fpslienquan.R;

/** Battery tip about health. */
public class HealthItem extends BatteryItem {
    public HealthItem(Context context) {
        super(context, R.string.old2_tip_health_title, R.string.old2_tip_health_content);
    }
}
