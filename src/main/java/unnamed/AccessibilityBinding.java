package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of the old assistive-button screen (layout old2_activity_accessibility). */
public final class AccessibilityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cvAds;
    public final AppCompatImageView ivAccessibility, ivBoostRam, ivScreenshot, ivVirtualBack, ivVirtualHome, ivVirtualLock;
    public final ConstraintLayout llHome, llLock, llScreenshot, llSettings;
    public final View viewOverlay;

    public AccessibilityBinding(ConstraintLayout root, CardView cvAds, AppCompatImageView ivAccessibility,
            AppCompatImageView ivBoostRam, AppCompatImageView ivScreenshot, AppCompatImageView ivVirtualBack,
            AppCompatImageView ivVirtualHome, AppCompatImageView ivVirtualLock, ConstraintLayout llHome,
            ConstraintLayout llLock, ConstraintLayout llScreenshot, ConstraintLayout llSettings,
            ViewToolbar toolbar, View viewOverlay) {
        this.root = root;
        this.cvAds = cvAds;
        this.ivAccessibility = ivAccessibility;
        this.ivBoostRam = ivBoostRam;
        this.ivScreenshot = ivScreenshot;
        this.ivVirtualBack = ivVirtualBack;
        this.ivVirtualHome = ivVirtualHome;
        this.ivVirtualLock = ivVirtualLock;
        this.llHome = llHome;
        this.llLock = llLock;
        this.llScreenshot = llScreenshot;
        this.llSettings = llSettings;
        this.viewOverlay = viewOverlay;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
