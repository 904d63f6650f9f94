package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of old_activity_mod_map (the list of map mods). */
public final class ActivityLienQuanModMapBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SpinKitView loadingView;
    public final RecyclerView recyclerView;
    public final ViewToolbar toolbar;

    public ActivityLienQuanModMapBinding(ConstraintLayout rootView, SpinKitView loadingView, RecyclerView recyclerView,
                                         ViewToolbar toolbar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
