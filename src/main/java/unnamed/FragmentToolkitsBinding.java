package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

public class FragmentToolkitsBinding extends PlainBinding {
    public final RecyclerView topList;
    public final RecyclerView sideList;
    public final RecyclerView middleList;
    public final RecyclerView bottomList;

    public FragmentToolkitsBinding(Object component, View root) {
        super(component, root);
        topList = find(root, R.id.top_list);
        sideList = find(root, R.id.side_list);
        middleList = find(root, R.id.middle_list);
        bottomList = find(root, R.id.bottom_list);
    }
}
