package unnamed;

import android.provider.Settings;
import android.view.View;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/**
 * Turns the floating assistive button on or off. It can only float once "display over other apps"
 * is allowed, so turning it on without that opens the setting instead.
 */
public class OnAccessibilityClick implements View.OnClickListener {
    public final AccessibilityActivity activity;

    public OnAccessibilityClick(AccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean on = !activity.settings.isAccessibilityOn();
        if (on && !Settings.canDrawOverlays(activity)) {
            new OnOverlayClick(activity).onClick(v);
            return;
        }
        activity.settings.storage.putBoolean("key_switch_accessibility", on);
        activity.refreshState();
    }
}
