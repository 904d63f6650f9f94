package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.R;

public class ViewItemAppManagerBinding extends PlainBinding {
    public final View itemLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView sizeView;
    public final ImageView checkView;
    public ViewItemAppManagerBinding(Object component, View root) {
        super(component, root);
        itemLayout = root;
        iconView = find(root, R.id.icon_view);
        titleView = find(root, R.id.title_view);
        subtitleView = find(root, R.id.subtitle_view);
        sizeView = find(root, R.id.size_view);
        checkView = find(root, R.id.check_view);
    }
}
