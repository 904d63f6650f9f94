/*
 * Binds the views of a photo overview layout for data binding, with no layout variables. The
 * static id table tells mapBindings which array slot each tagged view goes into. The private
 * constructor passes those views on to BaseBinding2. A single dirty flag, guarded by the instance
 * lock, drives the rebind cycle: setting it and calling requestRebind leads to executeBindings,
 * which only clears it again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

public class PhotoOverviewBinding extends BaseBinding2 {

    /**
     * Slot 0 is not listed because mapBindings puts the root view there. The highest slot is 14,
     * so the array size of 15 passed below must stay one above it whenever a view is added.
     */
    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.toolbar, 1);
        sViewIdIndex.put(R.id.cl_overview, 2);
        sViewIdIndex.put(R.id.tv_size, 3);
        sViewIdIndex.put(R.id.tv_count_photo_overview, 4);
        sViewIdIndex.put(R.id.tv_choose_images, 5);
        sViewIdIndex.put(R.id.ll_details_image, 6);
        sViewIdIndex.put(R.id.rv_photos, 7);
        sViewIdIndex.put(R.id.tv_count_photo, 8);
        sViewIdIndex.put(R.id.tv_detail_photo, 9);
        sViewIdIndex.put(R.id.tv_value_optimize, 10);
        sViewIdIndex.put(R.id.tv_change_optimize, 11);
        sViewIdIndex.put(R.id.tv_value_origin, 12);
        sViewIdIndex.put(R.id.tv_change_origin, 13);
        sViewIdIndex.put(R.id.tv_optimize, 14);
    }

    /**
     * Starts at -1, with every bit set, until the constructor sets it to 1; any nonzero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public PhotoOverviewBinding(DataBindingComponent bindingComponent, View view) {
        // 15 counts the root plus fourteen tagged views; there are no include layouts, so the last
        // array argument is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewIdIndex));
    }

    // Receives the views mapped from the layout, indexed as in sViewIdIndex
    private PhotoOverviewBinding(DataBindingComponent bindingComponent, View view, Object[] arrObject) {
        // Each cast must match the id stored at that index, for example slot 7 holds
        // R.id.rv_photos as a RecyclerView; a mismatch throws ClassCastException at inflation.
        super(bindingComponent, view, 0, (LinearLayoutCompat) arrObject[2], (LinearLayoutCompat) arrObject[6], (RecyclerView) arrObject[7], (ViewToolbar) arrObject[1], (TextView) arrObject[11], (TextView) arrObject[13], (TextView) arrObject[5], (TextView) arrObject[8], (TextView) arrObject[4], (TextView) arrObject[9], (TextView) arrObject[14], (TextView) arrObject[3], (TextView) arrObject[10], (TextView) arrObject[12]);
        ((ConstraintLayout) arrObject[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        synchronized (this) {
            // Marks the binding dirty before requestRebind() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings reads it with.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues a rebind, which runs executeBindings and clears the flag again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
