package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.R;

public class ViewItemHeaderCacheBinding extends PlainBinding {
    public final ImageView selectIcon;
    public final TextView titleView;
    public final TextView sizeView;
    public final ImageView toggleIcon;
    public ViewItemHeaderCacheBinding(Object component, View root) {
        super(component, root);
        selectIcon = find(root, R.id.select_icon);
        titleView = find(root, R.id.title_view);
        sizeView = find(root, R.id.size_view);
        toggleIcon = find(root, R.id.toggle_icon);
    }
}
