/*
 * Binds a compressor screen layout: the public constructor collects 26 views from the root with
 * mapBindings and passes them, cast to their widget types, into the fields of
 * OptimizeOptionsBinding. It declares no binding variables and observes no fields, so its only
 * state is mDirtyFlags. The constructor and invalidateAll set that flag to 1 and request a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

public class CompressorBinding extends OptimizeOptionsBinding {
    /**
     * Nonzero means a rebind is pending; the initial -1 is replaced by 1 in the constructor, and
     * every access to it below is synchronized on this instance.
     */
    public long mDirtyFlags = -1L;

    private CompressorBinding(DataBindingComponent bindingComponent2, View view, Object[] objArr) {
        // Each objArr index is the slot that sViewsWithIds assigns to a view id, and the argument
        // order must match the superclass constructor's parameters, so a mismatch would put a view
        // in the wrong field or throw ClassCastException.
        super(bindingComponent2, view, 0, (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[11], (AppCompatImageView) objArr[8], (AppCompatImageView) objArr[14], (LinearLayoutCompat) objArr[25], (ConstraintLayout) objArr[10], (ConstraintLayout) objArr[6], (LinearLayoutCompat) objArr[24], (LinearLayoutCompat) objArr[22], (LinearLayoutCompat) objArr[23], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[13], (AppCompatRadioButton) objArr[21], (AppCompatRadioButton) objArr[20], (AppCompatRadioButton) objArr[18], (AppCompatRadioButton) objArr[19], (RadioGroup) objArr[17], (ViewToolbar) objArr[1], (TextView) objArr[12], (TextView) objArr[9], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[15], (View) objArr[16]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Index 0 is the root ConstraintLayout, which has no entry in sViewsWithIds; its tag is
        // cleared before the binding is attached to the root view.
        setRootTag(view);
        // The view is marked dirty before requestRebind so the scheduled pass sees pending work.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public CompressorBinding(DataBindingComponent bindingComponent2, View view) {
        // 26 is the root at index 0 plus the 25 id-mapped views at indices 1 to 25.
        this(bindingComponent2, view, ViewDataBinding.mapBindings(bindingComponent2, view, 26, null, sViewsWithIds));
    }

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_before, 2);
        sViewsWithIds.put(R.id.iv_after, 3);
        sViewsWithIds.put(R.id.tv_size_before, 4);
        sViewsWithIds.put(R.id.tv_size_after, 5);
        sViewsWithIds.put(R.id.layout_compressor, 6);
        sViewsWithIds.put(R.id.layout_screen_size, 7);
        sViewsWithIds.put(R.id.iv_screen_size, 8);
        sViewsWithIds.put(R.id.tv_screen_size_value, 9);
        sViewsWithIds.put(R.id.layout_compression, 10);
        sViewsWithIds.put(R.id.iv_compression, 11);
        sViewsWithIds.put(R.id.tv_compression_value, 12);
        sViewsWithIds.put(R.id.layout_space, 13);
        sViewsWithIds.put(R.id.iv_space, 14);
        sViewsWithIds.put(R.id.tv_space_value, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.rg_quality, 17);
        sViewsWithIds.put(R.id.rb_low, 18);
        sViewsWithIds.put(R.id.rb_moderate, 19);
        sViewsWithIds.put(R.id.rb_hight, 20);
        sViewsWithIds.put(R.id.rb_aggressive, 21);
        sViewsWithIds.put(R.id.layout_low, 22);
        sViewsWithIds.put(R.id.layout_moderate, 23);
        sViewsWithIds.put(R.id.layout_hight, 24);
        sViewsWithIds.put(R.id.layout_aggressive, 25);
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
    protected void executeBindings() {
        // No expressions are bound, so executing only clears the dirty flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
}
