package unnamed;

import android.content.Intent;
import android.view.View;

import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity;

/** Auto boost on/off; it is a VIP feature, so other users are sent to the premium screen. */
public class SwitchClickListener implements View.OnClickListener {
    public final AutoBoostRamActivity activity;

    public SwitchClickListener(AutoBoostRamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.boostConfig.isVipSubscribed()) {
            activity.startActivity(new Intent(activity, IAPActivity.class));
            return;
        }
        activity.boostConfig.preferences.putBoolean("key_enable_auto_boost",
                !activity.boostConfig.preferences.getBoolean("key_enable_auto_boost", false));
        activity.refreshBoostState();
    }
}
