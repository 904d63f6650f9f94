package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout ar (activity_media_vault_select_files): files to hide. */
public class ActivityMediaVaultSelectFilesBinding extends PlainBinding {
    public final View skeletonGroup;
    public final RecyclerView recyclerView;
    public final View hideGroup;

    public ActivityMediaVaultSelectFilesBinding(Object component, View root) {
        super(component, root);
        skeletonGroup = find(root, R.id.skeleton_group);
        recyclerView = find(root, R.id.recycler_view);
        hideGroup = find(root, R.id.hide_group);
    }
}
