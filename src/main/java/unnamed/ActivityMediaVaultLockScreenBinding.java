package unnamed;

import android.view.View;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.ui.widgets.PatternLockView;
import com.privetor.sn.fpslienquan.ui.widgets.PinLockView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout ao (activity_media_vault_lock_screen): PIN panel (type 2) and pattern panel (type 3). */
public class ActivityMediaVaultLockScreenBinding extends PlainBinding {
    public final PinLockView pinLockView;
    public final PatternLockView patternLockView;
    public final View actionView;
    public final TextView titleView;
    public final View secondPanel;
    public final View thirdPanel;

    public ActivityMediaVaultLockScreenBinding(Object component, View root) {
        super(component, root);
        pinLockView = find(root, R.id.pin_lock_view);
        patternLockView = find(root, R.id.pattern_lock_view);
        actionView = find(root, R.id.action_view);
        titleView = find(root, R.id.title_view);
        secondPanel = find(root, R.id.second_panel);
        thirdPanel = find(root, R.id.third_panel);
    }
}
