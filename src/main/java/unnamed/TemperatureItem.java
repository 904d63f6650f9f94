package unnamed;

import android.content.Context;

import com.privetor.sn.fpslienquan.R;

/** Battery tip about temperature. */
public class TemperatureItem extends BatteryItem {
    public TemperatureItem(Context context) {
        super(context, R.string.old2_tip_temperature_title, R.string.old2_tip_temperature_content);
    }
}
