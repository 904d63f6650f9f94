package unnamed;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of view_item_app_config (one saved game of the game booster list). */
public class ViewItemAppConfigBinding extends PlainBinding {
    public final ImageView iconView;
    public final TextView nameView;
    public final ImageView configView;

    public ViewItemAppConfigBinding(Object component, View root) {
        super(component, root);
        iconView = find(root, R.id.iv_game_icon);
        nameView = find(root, R.id.tv_game_name);
        configView = find(root, R.id.iv_game_config);
    }

    public static ViewItemAppConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.f6, parent, attachToParent);
    }
}
