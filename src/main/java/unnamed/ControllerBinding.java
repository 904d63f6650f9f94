package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the floating assistive button (layout old2_assist_controller). */
public final class ControllerBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatImageView ivIcon;

    public ControllerBinding(CardView root, AppCompatImageView ivIcon) {
        this.root = root;
        this.ivIcon = ivIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
