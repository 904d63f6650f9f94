package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of the old battery tips screen (layout old2_activity_battery_save). */
public final class BatterySaveBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvBattery;

    public BatterySaveBinding(ConstraintLayout root, RecyclerView rvBattery, ViewToolbar toolbar) {
        this.root = root;
        this.rvBattery = rvBattery;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
