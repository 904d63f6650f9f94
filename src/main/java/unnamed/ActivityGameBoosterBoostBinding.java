package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_game_booster_boost (boost animation before the game opens). */
public class ActivityGameBoosterBoostBinding extends PlainBinding {
    public final TextView txtTitle;
    public final ImageView boostIcon;
    public final TextView statusText;
    public final FrameLayout bannerContainer;

    public ActivityGameBoosterBoostBinding(Object component, View root) {
        super(component, root);
        txtTitle = find(root, R.id.txt_title);
        boostIcon = find(root, R.id.iv_boost_icon);
        statusText = find(root, R.id.tv_status);
        bannerContainer = find(root, R.id.fl_banner);
    }
}
