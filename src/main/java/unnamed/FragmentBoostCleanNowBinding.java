package unnamed;

import android.view.View;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.privetor.sn.fpslienquan.R;

public class FragmentBoostCleanNowBinding extends PlainBinding {
    public final ViewToolbar toolbar;
    public final TextView titleView;
    public FragmentBoostCleanNowBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        titleView = find(root, R.id.title_view);
    }
}
