package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privetor.sn.fpslienquan.R;

/** Opens the video channel's subscribe page. */
public class SubscribeClickListener implements View.OnClickListener {
    public final Activity activity;

    public SubscribeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.old_youtube_channel))));
    }
}
