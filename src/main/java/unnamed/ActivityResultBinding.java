package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import com.privetor.sn.fpslienquan.R;

public class ActivityResultBinding extends PlainBinding {
    public final ToolbarCustom toolbar;
    public final TextView titleText;
    public final TextView contentText;
    public final RecyclerView recycler;

    public ActivityResultBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        titleText = find(root, R.id.title_text);
        contentText = find(root, R.id.content_text);
        recycler = find(root, R.id.recycler);
    }
}
