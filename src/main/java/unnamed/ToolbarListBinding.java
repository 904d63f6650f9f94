/*
 * Data-binding class for a layout with a toolbar, a RecyclerView and text views, which it keeps as
 * final fields so callers reach them without view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final ViewToolbar toolbar;

    public final TextView primaryText;

    public final TextView secondaryText;
    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
     * the list, toolbar and two of the text views passed in.
     */
    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayoutCompat linearLayoutCompat, RecyclerView rvApps, ViewToolbar toolbar,
                                 TextView tvPrimaryText, TextView tvSecondaryText, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rvApps;
        this.toolbar = toolbar;
        this.primaryText = tvPrimaryText;
        this.secondaryText = tv2;
    }
}
