package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity;

/** "Boost" on the old Free Fire and battery screens: opens the RAM optimizer. */
public class BoostClickListener implements View.OnClickListener {
    public final Activity activity;

    public BoostClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RamOptimizeActivity.class));
    }
}
