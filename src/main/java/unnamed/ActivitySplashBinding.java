package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ActivitySplashBinding extends PlainBinding {
    public final View containerTreeFrame;
    public final TextView tvTitle;
    public final View containerFooter;
    public final TextView txtSplash;

    public ActivitySplashBinding(Object component, View root) {
        super(component, root);
        containerTreeFrame = find(root, R.id.container_tree_frame);
        tvTitle = find(root, R.id.tv_title);
        containerFooter = find(root, R.id.container_footer);
        txtSplash = find(root, R.id.txt_splash);
    }
}
