package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of view_item_bn_ads: BnUtilsView's banner container and its placeholder. */
public class ViewItemBnAdsBinding extends PlainBinding {
    public final android.widget.FrameLayout bannerContainer;
    public final android.view.View postTarget;

    public ViewItemBnAdsBinding(Object component, View root) {
        super(component, root);
        bannerContainer = find(root, R.id.banner_container);
        postTarget = find(root, R.id.post_target);
    }

    public static ViewItemBnAdsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fa, null, false);
    }
}
