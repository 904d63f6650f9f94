package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout fj (view_item_media_vault_preview): one file row of the vault lists. */
public class ViewItemMediaVaultPreviewBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final ImageView xoa;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final ImageView checkbox;

    public ViewItemMediaVaultPreviewBinding(Object component, View root) {
        super(component, root);
        ivIcon = find(root, R.id.iv_icon);
        xoa = find(root, R.id.xoa);
        tvTitle = find(root, R.id.tv_title);
        tvSubtitle = find(root, R.id.tv_subtitle);
        checkbox = find(root, R.id.checkbox);
    }

    public static ViewItemMediaVaultPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fj, parent, attachToParent);
    }
}
