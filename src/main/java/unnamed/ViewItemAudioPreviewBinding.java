package unnamed;

import android.view.View;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.R;

public class ViewItemAudioPreviewBinding extends PlainBinding {
    public final TextView titleView;
    public ViewItemAudioPreviewBinding(Object component, View root) {
        super(component, root);
        titleView = find(root, R.id.title_view);
    }
}
