package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/** Opens the accessibility settings; the screen refreshes when the user comes back (request 101). */
public class OnSettingsClick implements View.OnClickListener {
    public final AccessibilityActivity activity;

    public OnSettingsClick(AccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 101);
    }
}
