package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What data binding generates for a layout that declares no variables: the views are looked up
 * once by id, and there is nothing to bind, observe or invalidate.
 */
public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(Object component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View root, int id) {
        return (V) root.findViewById(id);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
