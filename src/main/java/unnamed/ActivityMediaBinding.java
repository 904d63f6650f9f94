package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.privetor.sn.fpslienquan.R;

public class ActivityMediaBinding extends PlainBinding {
    public final ViewToolbar toolbar;
    public final RecyclerView mediaRecyclerView;
    /** The select-all toggle of the toolbar; selectIcon is the same view. */
    public final ImageView selectAllButton;
    public final ImageView selectIcon;
    public final View emptyLayout;
    public final View selectionBar;
    public final View selectAllLayout;
    public final ImageView selectIconLeft;
    public final ImageView selectIconTop;
    public final TextView emptyText;
    public final ImageView selectIconRight;
    public final TextView deleteButton;
    public ActivityMediaBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        mediaRecyclerView = find(root, R.id.media_recycler_view);
        selectAllButton = find(root, R.id.select_all_button);
        selectIcon = selectAllButton;
        emptyLayout = find(root, R.id.empty_layout);
        selectionBar = find(root, R.id.selection_bar);
        selectAllLayout = find(root, R.id.select_all_layout);
        selectIconLeft = find(root, R.id.select_icon_left);
        selectIconTop = find(root, R.id.select_icon_top);
        emptyText = find(root, R.id.empty_text);
        selectIconRight = find(root, R.id.select_icon_right);
        deleteButton = find(root, R.id.delete_button);
    }
}
