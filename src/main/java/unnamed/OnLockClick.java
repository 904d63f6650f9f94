package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/** Adds or removes the "lock screen" action of the assistive button's menu. */
public class OnLockClick implements View.OnClickListener {
    public final AccessibilityActivity activity;

    public OnLockClick(AccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.settings.storage.putBoolean("key_switch_virtual_lock", !activity.settings.isVirtualLockOn());
        activity.refreshState();
    }
}
