/*
 * Binds a layout holding a toolbar and two text views, handing them to the base binding class. It
 * declares no variables, so a rebind only clears the dirty flag. The public constructor collects
 * the views by index, and the private one casts them, marks the binding dirty and requests a
 * rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

public class ProgressToolbarBinding extends BaseDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills, so the private
     * constructor can cast bindings[1] to bindings[3].
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Nonzero means a rebind is pending: the constructor and invalidateAll set it to 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.tv_size, 2);
        sparseIntArray.put(R.id.tv_progress, 3);
    }

    public ProgressToolbarBinding(DataBindingComponent bindingComponent2, View view) {
        // The 4 is the array length: the root plus the three ids in viewIndexMap.
        this(bindingComponent2, view, mapBindings(bindingComponent2, view, 4, null, viewIndexMap));
    }

    // Receives the views mapped from the layout: index 0 is the root, the rest follow viewIndexMap
    private ProgressToolbarBinding(DataBindingComponent bindingComponent2, View view, Object[] bindings) {
        super(bindingComponent2, view, 0, (ViewToolbar) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Locked because hasPendingBindings, executeBindings and invalidateAll read and write the
        // flag under the same monitor.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
