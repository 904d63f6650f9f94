package unnamed;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of view_item_disturb_child (one kept notification row). */
public class ViewItemDisturbChildBinding extends PlainBinding {
    public final TextView title;
    public final TextView channel;
    public final ImageView checkBox;

    public ViewItemDisturbChildBinding(Object component, View root) {
        super(component, root);
        title = find(root, R.id.tv_title);
        channel = find(root, R.id.tv_content);
        checkBox = find(root, R.id.iv_check);
    }

    public static ViewItemDisturbChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ff, parent, attachToParent);
    }
}
