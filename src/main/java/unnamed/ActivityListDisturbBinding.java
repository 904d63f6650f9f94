package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of the old blocked-apps screen (layout old2_activity_list_disturb). */
public final class ActivityListDisturbBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar pbLoading;
    public final RecyclerView rvApp;

    public ActivityListDisturbBinding(ConstraintLayout root, ProgressBar pbLoading, RecyclerView rvApp, ViewToolbar toolbar) {
        this.root = root;
        this.pbLoading = pbLoading;
        this.rvApp = rvApp;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
