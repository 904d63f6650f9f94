package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_disturb_detail (one kept notification). */
public class ActivityDisturbDetailBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final TextView tvPackageName;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvOpenStatus;
    public final View btnOpen;

    public ActivityDisturbDetailBinding(Object component, View root) {
        super(component, root);
        ivIcon = find(root, R.id.iv_icon);
        tvAppName = find(root, R.id.tv_app_name);
        tvPackageName = find(root, R.id.tv_package_name);
        tvTitle = find(root, R.id.tv_title);
        tvContent = find(root, R.id.tv_content);
        tvTime = find(root, R.id.tv_time);
        tvOpenStatus = find(root, R.id.tv_open_status);
        btnOpen = find(root, R.id.btn_open);
    }
}
