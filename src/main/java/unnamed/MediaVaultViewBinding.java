/*
 * Binds the views of the media vault screen, a layout with no data variables. The constructor
 * collects ten views by id into an array and passes slots one to nine to the superclass. It then
 * sets one dirty flag and requests a rebind, and that rebind only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.google.android.material.tabs.TabLayout;

public class MediaVaultViewBinding extends AppManagerBinding  {

    /**
     * Maps each view id to its slot in the bindings array; the root, in slot 0, is not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set until the constructor narrows this to the single flag the layout uses.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.view_pager, 3);
        viewIdMap.put(R.id.ll_overlay, 4);
        viewIdMap.put(R.id.iv_options, 5);
        viewIdMap.put(R.id.iv_delete, 6);
        viewIdMap.put(R.id.tv_delete, 7);
        viewIdMap.put(R.id.iv_backup, 8);
        viewIdMap.put(R.id.tv_backup, 9);
    }

    public MediaVaultViewBinding(Object bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids in viewIdMap. Ids that are not found in the
        // layout leave their slots null.
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 10, null, viewIdMap));
    }
    private MediaVaultViewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TabLayout) bindings[2]
            , (ViewToolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings use when
                // reading and clearing the flags.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inside the constructor.
        requestRebind();
    }

    // reports whether any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag again so the next rebind has work pending, then schedules that
        // rebind.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever calls for a rebind.
        return false;
    }
}
