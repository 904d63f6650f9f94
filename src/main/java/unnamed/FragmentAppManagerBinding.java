package unnamed;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.R;

public class FragmentAppManagerBinding extends PlainBinding {
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public FragmentAppManagerBinding(Object component, View root) {
        super(component, root);
        progressBar = find(root, R.id.progress_bar);
        recyclerView = find(root, R.id.recycler_view);
    }
}
