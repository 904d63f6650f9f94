package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout aw (activity_optimize_list_preview): the photos chosen for optimizing. */
public class ActivityOptimizeListPreviewBinding extends PlainBinding {
    public final RecyclerView recyclerView;
    public final ImageView actionImage;

    public ActivityOptimizeListPreviewBinding(Object component, View root) {
        super(component, root);
        recyclerView = find(root, R.id.recycler_view);
        actionImage = find(root, R.id.action_image);
    }
}
