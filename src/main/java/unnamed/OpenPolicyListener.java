package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privetor.sn.fpslienquan.features.splash.WebViewActivity;

/** Opens the privacy policy page. */
public class OpenPolicyListener implements View.OnClickListener {
    public final Activity activity;

    public OpenPolicyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebViewActivity.class));
    }
}
