package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.privetor.sn.fpslienquan.R;

public class ActivityHomeBinding extends PlainBinding {
    public final BottomNavigationView bottomNav;
    public final FrameLayout adContainer;

    public ActivityHomeBinding(Object component, View root) {
        super(component, root);
        bottomNav = find(root, R.id.bottom_nav);
        adContainer = find(root, R.id.ad_container);
    }
}
