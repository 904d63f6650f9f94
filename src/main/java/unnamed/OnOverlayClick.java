package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/** Opens the "display over other apps" setting the floating button needs (request 101). */
public class OnOverlayClick implements View.OnClickListener {
    public final AccessibilityActivity activity;

    public OnOverlayClick(AccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 101);
    }
}
