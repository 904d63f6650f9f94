package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.R;

/** View binding of the assistive button's action menu (layout old2_assist_menu). */
public final class MenuBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvHome, tvBack, tvLock, tvScreenshot, tvBoost;

    public MenuBinding(LinearLayout root) {
        this.root = root;
        this.tvHome = root.findViewById(R.id.tv_home);
        this.tvBack = root.findViewById(R.id.tv_back);
        this.tvLock = root.findViewById(R.id.tv_lock);
        this.tvScreenshot = root.findViewById(R.id.tv_screenshot);
        this.tvBoost = root.findViewById(R.id.tv_boost);
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        return new MenuBinding((LinearLayout) inflater.inflate(R.layout.old2_assist_menu, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
