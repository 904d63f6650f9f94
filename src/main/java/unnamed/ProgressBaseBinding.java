package unnamed;

import android.view.View;

import android.widget.TextView;
import com.privetor.sn.fpslienquan.ads.BnUtilsView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import androidx.databinding.ViewDataBinding;

/** Views of activity_smart_battery: banner, toolbar, percent and size texts. */
public abstract class ProgressBaseBinding extends ViewDataBinding {
    public final BnUtilsView bnView;
    public final ToolbarCustom toolbar;
    public final TextView percentText;
    public final TextView sizeText;

    public ProgressBaseBinding(Object component, View root, int localFieldCount,
            BnUtilsView bnView,
            ToolbarCustom toolbar,
            TextView percentText,
            TextView sizeText) {
        super(component, root, localFieldCount);
        this.bnView = bnView;
        this.toolbar = toolbar;
        this.percentText = percentText;
        this.sizeText = sizeText;
    }
}
