package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_game_booster (game list with RAM and ping status). */
public class ActivityGameBoosterBinding extends PlainBinding {
    public final ToolbarCustom toolbar;
    public final TextView usedText;
    public final ProgressBar progressBar;
    public final TextView inetText;
    public final ProgressBar indicator;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final View addButton;
    public final View backButton;
    public final View boostButton;

    public ActivityGameBoosterBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        usedText = find(root, R.id.tv_used);
        progressBar = find(root, R.id.pb_ram);
        inetText = find(root, R.id.tv_inet);
        indicator = find(root, R.id.pb_inet);
        recyclerView = find(root, R.id.rv_games);
        emptyText = find(root, R.id.tv_empty);
        addButton = find(root, R.id.btn_add_game);
        backButton = find(root, R.id.btn_default_config);
        boostButton = find(root, R.id.btn_close);
    }
}
