package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_60fps (Lien Quan 60 FPS: device details and progress). */
public class Activity60fpsBinding extends PlainBinding {
    public final ToolbarCustom toolbar;
    public final TextView tvDeviceModel;
    public final TextView tvAndroidVersion;
    public final ProgressBar progressBar;
    public final TextView label;

    public Activity60fpsBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        tvDeviceModel = find(root, R.id.tv_device_model);
        tvAndroidVersion = find(root, R.id.tv_android_version);
        progressBar = find(root, R.id.progress_bar);
        label = find(root, R.id.tv_percent);
    }
}
