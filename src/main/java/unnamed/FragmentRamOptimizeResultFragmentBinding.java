package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import com.privetor.sn.fpslienquan.R;

public class FragmentRamOptimizeResultFragmentBinding extends PlainBinding {
    public final ToolbarCustom toolbar;
    public final TextView countText;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final View backButton;
    public final TextView cleanButton;

    public FragmentRamOptimizeResultFragmentBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        countText = find(root, R.id.count_text);
        titleText = find(root, R.id.title_text);
        recyclerView = find(root, R.id.recycler_view);
        backButton = find(root, R.id.back_button);
        cleanButton = find(root, R.id.clean_button);
    }
}
