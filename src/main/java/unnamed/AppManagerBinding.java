package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/**
 * Views of activity_app_manager under the names the app manager screen reads. The toolbar's
 * selection toggle (iv_options) is checkBox, selectIcon and installIcon; the bottom overlay
 * (ll_overlay) is selectLayout, actionLayout and apkGroup; backup is iv_backup/tv_backup and
 * uninstall/delete is iv_delete/tv_delete.
 */
public abstract class AppManagerBinding extends ViewDataBinding {
    public final ViewToolbar toolbar;
    public final View headerContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final AppCompatImageView checkBox;
    public final AppCompatImageView selectIcon;
    public final AppCompatImageView installIcon;
    public final ConstraintLayout selectLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout apkGroup;
    public final AppCompatImageView bottomAction;
    public final AppCompatImageView systemIcon;
    public final TextView selectionTop;
    public final AppCompatImageView selectAllButton;
    public final TextView bottomLabel;

    protected AppManagerBinding(Object component, View root, int localFieldCount, AppCompatImageView ivBackup,
            AppCompatImageView ivDelete, AppCompatImageView ivOptions, ConstraintLayout llOverlay, TabLayout tabLayout,
            ViewToolbar toolbar, TextView tvBackup, TextView tvDelete, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.headerContainer = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.checkBox = ivOptions;
        this.selectIcon = ivOptions;
        this.installIcon = ivOptions;
        this.selectLayout = llOverlay;
        this.actionLayout = llOverlay;
        this.apkGroup = llOverlay;
        this.bottomAction = ivBackup;
        this.systemIcon = ivBackup;
        this.selectionTop = tvBackup;
        this.selectAllButton = ivDelete;
        this.bottomLabel = tvDelete;
    }
}
