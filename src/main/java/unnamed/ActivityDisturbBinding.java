package unnamed;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_disturb (notification cleaner: switch and the kept notifications). */
public class ActivityDisturbBinding extends PlainBinding {
    public final SwitchCompat switchDisturb;
    public final RecyclerView rvNotifications;
    public final View emptyView;
    public final View layoutRemove;

    public ActivityDisturbBinding(Object component, View root) {
        super(component, root);
        switchDisturb = find(root, R.id.sw_disturb);
        rvNotifications = find(root, R.id.rv_notifications);
        emptyView = find(root, R.id.layout_empty);
        layoutRemove = find(root, R.id.layout_remove);
    }
}
