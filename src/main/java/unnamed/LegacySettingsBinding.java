package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of old_activity_settings (the old version's settings screen). */
public final class LegacySettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewToolbar toolbar;
    public final TextView tvAbout;
    public final TextView tvPolicy;
    public final TextView tvVersion;

    public LegacySettingsBinding(ConstraintLayout rootView, ViewToolbar toolbar, TextView tvAbout, TextView tvPolicy,
                                 TextView tvVersion) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvPolicy = tvPolicy;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
