package unnamed;

import android.view.View;
import android.widget.ImageView;
import com.privetor.sn.fpslienquan.R;

public class ViewItemAppPreviewBinding extends PlainBinding {
    public final ImageView iconView;
    public ViewItemAppPreviewBinding(Object component, View root) {
        super(component, root);
        iconView = find(root, R.id.icon_view);
    }
}
