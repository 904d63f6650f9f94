/*
 * A data-binding class for a layout that has no bound variables, so binding only consists of
 * locating the views and tracking one dirty flag. The static map gives each view id a slot in the
 * array that mapBindings fills, and the constructor passes those typed views to BaseBinding. The
 * constructor marks the binding dirty and requests a rebind. executeBindings has nothing to apply
 * and only clears the flag, so hasPendingBindings reports true from construction until that first
 * pass runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.privetor.sn.fpslienquan.R;

public class PremiumBinding extends BaseBinding {

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor sets
     * it to 1.
     */
    public long dirtyFlags = -1;
    
    
    
    /**
     * Values are indexes into the views array. Slot 0 is left for the root, which is why these
     * eight ids use 1 to 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.cl_premium, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_content, 4);
        viewIdMap.put(R.id.tv_action, 5);
        viewIdMap.put(R.id.ll_feedback, 6);
        viewIdMap.put(R.id.ll_share_app, 7);
        viewIdMap.put(R.id.tv_about, 8);
    }



    public PremiumBinding(DataBindingComponent bindingCompRef, View rootView) {
        // Nine slots: the root at index 0 plus the eight mapped ids. The final argument is null
        // because this layout has no includes.
        this(bindingCompRef, rootView, mapBindings(bindingCompRef, rootView, 9, null, viewIdMap));
    }
    
    private PremiumBinding(DataBindingComponent bindingCompRef, View rootView, Object[] views) {
        // Each slot is cast to the widget type this binding expects at that index, so a layout
        // whose view types differ fails here with ClassCastException.
        super(bindingCompRef, rootView, 0, (androidx.constraintlayout.widget.ConstraintLayout)views[1], (androidx.appcompat.widget.AppCompatImageView)views[2], (androidx.appcompat.widget.LinearLayoutCompat)views[6], (androidx.appcompat.widget.LinearLayoutCompat)views[7], (android.widget.TextView)views[8], (android.widget.TextView)views[5], (android.widget.TextView)views[4], (android.widget.TextView)views[3]
        );
        ((LinearLayoutCompat) views[0]).setTag(null);
        setRootTag(rootView);
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
