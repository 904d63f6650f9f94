package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.R;

public class ActivityHibernateBinding extends PlainBinding {
    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar loading;
    public final TextView emptyView;
    public ActivityHibernateBinding(Object component, View root) {
        super(component, root);
        recyclerView = find(root, R.id.recycler_view);
        loading = find(root, R.id.loading);
        emptyView = find(root, R.id.empty_view);
    }
}
