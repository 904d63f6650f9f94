package unnamed;

import android.content.Context;

import com.privetor.sn.fpslienquan.R;

/** Battery tip about charge. */
public class ChargeItem extends BatteryItem {
    public ChargeItem(Context context) {
        super(context, R.string.old2_tip_charge_title, R.string.old2_tip_charge_content);
    }
}
