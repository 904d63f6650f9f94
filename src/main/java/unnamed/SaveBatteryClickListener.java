package unnamed;

import android.content.Intent;
import android.view.View;

import com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode.BatteryModeActivity;
import com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode.BatterySaveActivity;

/** "Save battery": opens the battery tips. */
public class SaveBatteryClickListener implements View.OnClickListener {
    public final BatteryModeActivity activity;

    public SaveBatteryClickListener(BatteryModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BatterySaveActivity.class));
    }
}
