package unnamed;

import android.view.View;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import com.privetor.sn.fpslienquan.R;

public class FragmentRamOptimizeAnimationCleanBinding extends PlainBinding {
    public final ViewToolbar toolbar;
    public final TextView titleView;

    public FragmentRamOptimizeAnimationCleanBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        titleView = find(root, R.id.title_view);
    }
}
