package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire reset: drops the six stored choices so every label shows its default again. */
public class ResetClickListener implements View.OnClickListener {
    public final FreeFireActivity activity;

    public ResetClickListener(FreeFireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (String key : new String[]{"version", "resolution", "graphics", "fps", "style", "shadow"}) {
            KvStore.getInstance().prefs.remove("key_free_fire_" + key);
        }
        activity.refreshSettingLabels();
    }
}
