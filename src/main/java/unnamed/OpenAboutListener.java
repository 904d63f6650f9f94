package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privetor.sn.fpslienquan.features.settings.AboutActivity;

/** Opens the about page. */
public class OpenAboutListener implements View.OnClickListener {
    public final Activity activity;

    public OpenAboutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
