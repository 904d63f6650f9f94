/*
 * Binds a confirmation dialog layout to typed view fields: an icon, a content container, title and
 * message text, and accept and cancel buttons. The public constructor collects the inflated views
 * by id into a seven-slot array and passes them to the base class. The layout has no bound
 * variables, so setVariable and onFieldChange return false and executeBindings only clears the
 * pending flag. dirtyFlags is read and written under the instance lock and is set to 1 whenever a
 * rebind is requested.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;

public class ConfirmDialogBinding extends BaseConfirmDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_accept, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    public long dirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the views are passed in the base
        // constructor's parameter order, not slot order, so slots 5 and 6 come before 4 and 3.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (LinearLayoutCompat) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the view later.
        setRootTag(root);
        synchronized (this) {
            // Marks the binding pending so the rebind requested next runs executeBindings once.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state that hasPendingBindings
            // reports.
            dirtyFlags = 0L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return DataBindingUtil.inflate(inflater, R.layout.bv, null, false);
    }
}
