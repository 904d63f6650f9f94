package unnamed;

import android.view.View;

import android.widget.TextView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import androidx.databinding.ViewDataBinding;

/** Views of fragment_ram_optimize_init: toolbar, percent and size texts. */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final ViewToolbar toolbar;
    public final TextView percentText;
    public final TextView sizeText;

    public BaseDataBinding(Object component, View root, int localFieldCount,
            ViewToolbar toolbar,
            TextView percentText,
            TextView sizeText) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.percentText = percentText;
        this.sizeText = sizeText;
    }
}
