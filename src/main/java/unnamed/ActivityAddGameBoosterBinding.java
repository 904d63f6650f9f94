package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_add_game_booster (pick the games to boost). */
public class ActivityAddGameBoosterBinding extends PlainBinding {
    public final ToolbarCustom toolbar;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View listLayout;
    public final View addButton;

    public ActivityAddGameBoosterBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        recyclerView = find(root, R.id.rv_apps);
        emptyView = find(root, R.id.tv_empty);
        listLayout = find(root, R.id.layout_list);
        addButton = find(root, R.id.btn_add);
    }
}
