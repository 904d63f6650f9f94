package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/** Adds or removes the "screenshot" action of the assistive button's menu. */
public class OnScreenshotClick implements View.OnClickListener {
    public final AccessibilityActivity activity;

    public OnScreenshotClick(AccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.settings.storage.putBoolean("key_switch_screenshot", !activity.settings.isScreenshotOn());
        activity.refreshState();
    }
}
