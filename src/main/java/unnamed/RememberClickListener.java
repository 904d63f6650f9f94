package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Turns "remember my Free Fire choices" on or off; when off the screen drops them on its next opening. */
public class RememberClickListener implements View.OnClickListener {
    public final FreeFireActivity activity;

    public RememberClickListener(FreeFireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KvStore.getInstance().prefs.putBoolean("key_free_fire_remember", !KvStore.getInstance().isFreeFireRemembered());
        activity.refreshSettingLabels();
    }
}
