package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout aq (activity_media_vault_preview): hidden entries of one type. */
public class ActivityMediaVaultPreviewBinding extends PlainBinding {
    public final RecyclerView recyclerView;
    public final ViewToolbar toolbar;
    public final View groupFirst;
    public final View groupSecond;
    public final View groupThird;
    public final ImageView ivEmpty;

    public ActivityMediaVaultPreviewBinding(Object component, View root) {
        super(component, root);
        recyclerView = find(root, R.id.recycler_view);
        toolbar = find(root, R.id.toolbar);
        groupFirst = find(root, R.id.group_first);
        groupSecond = find(root, R.id.group_second);
        groupThird = find(root, R.id.group_third);
        ivEmpty = find(root, R.id.iv_empty);
    }
}
