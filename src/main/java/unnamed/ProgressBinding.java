/*
 * Binds a progress screen layout: the public constructor maps 5 views from the root and hands the
 * toolbar, two text views and a BnUtilsView to ProgressBaseBinding. It has no variables or
 * observed fields. mDirtyFlags alone tracks pending work: the constructor and invalidateAll set it
 * to 1 and request a rebind, and executeBindings clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ads.BnUtilsView;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

public class ProgressBinding extends ProgressBaseBinding {
    public long mDirtyFlags = -1L;

    private ProgressBinding(DataBindingComponent bindingComponent2, View view, Object[] objArr) {
        // The objArr indices come from sViewsWithIds: 1 is the toolbar, 2 is tv_size, 3 is
        // tv_progress and 4 is bn_view, in the order the superclass constructor expects.
        super(bindingComponent2, view, 0, (BnUtilsView) objArr[4], (ToolbarCustom) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ProgressBinding(DataBindingComponent bindingComponent2, View view) {
        // 5 is the untagged root at index 0 plus the four id-mapped views.
        this(bindingComponent2, view, mapBindings(bindingComponent2, view, 5, null, sViewsWithIds));
    }

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.bn_view, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so executing only resets the flag to 0, and hasPendingBindings
        // then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
