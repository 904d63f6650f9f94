package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of old_activity_about (the old version's about page). */
public final class AboutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivApp;
    public final TextView tvNameApp;
    public final ViewToolbar toolbar;

    public AboutBinding(ConstraintLayout rootView, AppCompatImageView ivApp, TextView tvNameApp, ViewToolbar toolbar) {
        this.rootView = rootView;
        this.ivApp = ivApp;
        this.tvNameApp = tvNameApp;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
