package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of view_toolbar: ToolbarCustom's bar (root), back icon and title. */
public class ViewToolbarBinding extends PlainBinding {
    public final android.view.ViewGroup toolbar;
    public final androidx.appcompat.widget.AppCompatImageView navIcon;
    public final android.widget.TextView title;

    public ViewToolbarBinding(Object component, View root) {
        super(component, root);
        toolbar = (android.view.ViewGroup) root;
        navIcon = find(root, R.id.nav_icon);
        title = find(root, R.id.tv_title);
    }

    public static ViewToolbarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fm, null, false);
    }
}
