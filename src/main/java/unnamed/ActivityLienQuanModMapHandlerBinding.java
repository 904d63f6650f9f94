package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of old_activity_mod_map_handler (the screen that applies a map mod). */
public final class ActivityLienQuanModMapHandlerBinding implements ViewBinding {
    public final View contentView;
    public final ViewToolbar toolbar;
    public final TextView modelText;
    public final TextView versionText;
    public final CardView adContainer;

    private ActivityLienQuanModMapHandlerBinding(View contentView) {
        this.contentView = contentView;
        toolbar = contentView.findViewById(R.id.toolbar);
        modelText = contentView.findViewById(R.id.tv_device_model);
        versionText = contentView.findViewById(R.id.tv_android_version);
        adContainer = contentView.findViewById(R.id.cv_ads);
    }

    public static ActivityLienQuanModMapHandlerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ActivityLienQuanModMapHandlerBinding(inflater.inflate(R.layout.old_activity_mod_map_handler, parent, attach));
    }

    @Override
    public View getRoot() {
        return contentView;
    }
}
