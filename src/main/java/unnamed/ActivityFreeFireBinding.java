package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of the old Free Fire screen (layout old2_activity_free_fire). */
public final class ActivityFreeFireBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout llFps, llGraphics, llRemember, llResolution, llShadow, llStyle, llVersionGame;
    public final TextView tvBoost, tvFreeFireFps, tvFreeFireGraphics, tvFreeFireReset, tvFreeFireResolution,
            tvFreeFireShadow, tvFreeFireStyle, tvFreeFireVersion, tvRemember;

    public ActivityFreeFireBinding(FrameLayout root, CollapsingToolbarLayout ctlToolbar, FrameLayout flFreeFire,
            AppCompatImageView ivFps, AppCompatImageView ivGraphics, AppCompatImageView ivResolution,
            AppCompatImageView ivShadow, AppCompatImageView ivStyle, AppCompatImageView ivVersionGame,
            LinearLayout llFps, LinearLayout llGraphics, LinearLayout llRemember, LinearLayout llResolution,
            LinearLayout llShadow, LinearLayout llStyle, LinearLayout llVersionGame, ViewToolbar toolbar,
            TextView tvBoost, TextView tvContent, TextView tvFreeFireFps, TextView tvFreeFireGraphics,
            TextView tvFreeFireReset, TextView tvFreeFireResolution, TextView tvFreeFireShadow,
            TextView tvFreeFireStyle, TextView tvFreeFireVersion, TextView tvRemember, TextView tvTitle) {
        this.root = root;
        this.llFps = llFps;
        this.llGraphics = llGraphics;
        this.llRemember = llRemember;
        this.llResolution = llResolution;
        this.llShadow = llShadow;
        this.llStyle = llStyle;
        this.llVersionGame = llVersionGame;
        this.tvBoost = tvBoost;
        this.tvFreeFireFps = tvFreeFireFps;
        this.tvFreeFireGraphics = tvFreeFireGraphics;
        this.tvFreeFireReset = tvFreeFireReset;
        this.tvFreeFireResolution = tvFreeFireResolution;
        this.tvFreeFireShadow = tvFreeFireShadow;
        this.tvFreeFireStyle = tvFreeFireStyle;
        this.tvFreeFireVersion = tvFreeFireVersion;
        this.tvRemember = tvRemember;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
