package unnamed;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of view_item_disturb_app (one app's group of kept notifications). */
public class ViewItemDisturbAppBinding extends PlainBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView count;
    public final ImageView checkBox;

    public ViewItemDisturbAppBinding(Object component, View root) {
        super(component, root);
        icon = find(root, R.id.iv_app_icon);
        name = find(root, R.id.tv_app_name);
        count = find(root, R.id.tv_count);
        checkBox = find(root, R.id.iv_check);
    }

    public static ViewItemDisturbAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fe, parent, attachToParent);
    }
}
