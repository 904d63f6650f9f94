package unnamed;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of old_activity_see_more_lq (videos and news tabs). */
public final class ActivitySeeMoreLienQuanBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TabLayout tabLayout;
    public final ViewToolbar toolbar;
    public final TextView contentText;
    public final TextView titleText;
    public final ViewPager viewPager;

    public ActivitySeeMoreLienQuanBinding(CoordinatorLayout rootView, CollapsingToolbarLayout collapsingToolbar,
                                          TabLayout tabLayout, ViewToolbar toolbar, TextView contentText,
                                          TextView titleText, ViewPager viewPager) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.contentText = contentText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
