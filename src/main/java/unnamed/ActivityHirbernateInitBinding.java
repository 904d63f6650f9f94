package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import com.privetor.sn.fpslienquan.R;

public class ActivityHirbernateInitBinding extends PlainBinding {
    public final SwitchCompat overlaySwitch;
    public final SwitchCompat usageSwitch;
    public final View overlayRow;
    public final View drawRow;
    public final View usageRow;
    public final View checkLayout;
    public final ImageView checkIcon;
    public final View detailLayout;
    public ActivityHirbernateInitBinding(Object component, View root) {
        super(component, root);
        overlaySwitch = find(root, R.id.overlay_switch);
        usageSwitch = find(root, R.id.usage_switch);
        overlayRow = find(root, R.id.overlay_row);
        drawRow = find(root, R.id.draw_row);
        usageRow = find(root, R.id.usage_row);
        checkLayout = find(root, R.id.check_layout);
        checkIcon = find(root, R.id.check_icon);
        detailLayout = find(root, R.id.detail_layout);
    }
}
