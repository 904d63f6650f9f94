package unnamed;

import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/** Views of fragment_settings (the settings tab): premium card, share, feedback, about. */
public abstract class BaseBinding extends ViewDataBinding {
    public final ConstraintLayout clPremium;
    public final AppCompatImageView ivIcon;
    public final LinearLayoutCompat llFeedback;
    public final LinearLayoutCompat llShareApp;
    public final TextView tvAbout;
    public final TextView tvAction;
    public final TextView tvContent;
    public final TextView tvTitle;

    public BaseBinding(Object component, View root, int localFieldCount,
            ConstraintLayout clPremium,
            AppCompatImageView ivIcon,
            LinearLayoutCompat llFeedback,
            LinearLayoutCompat llShareApp,
            TextView tvAbout,
            TextView tvAction,
            TextView tvContent,
            TextView tvTitle) {
        super(component, root, localFieldCount);
        this.clPremium = clPremium;
        this.ivIcon = ivIcon;
        this.llFeedback = llFeedback;
        this.llShareApp = llShareApp;
        this.tvAbout = tvAbout;
        this.tvAction = tvAction;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
