package unnamed;

import android.view.View;
import com.privetor.sn.fpslienquan.ads.BnUtilsView;

import com.privetor.sn.fpslienquan.R;

public class ActivityRamOptimizerBinding extends PlainBinding {
    public final BnUtilsView adView;

    public ActivityRamOptimizerBinding(Object component, View root) {
        super(component, root);
        adView = find(root, R.id.ad_view);
    }
}
