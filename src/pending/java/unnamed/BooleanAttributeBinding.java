/*
 * Converts one Boolean view attribute for the binding adapters. Reads and writes are delegated to
 * BindingAdapters.ViewAttributes, and two values count as changed only when areEqual reports them
 * unequal.
 */
package unnamed;

import android.view.View;

public class BooleanAttributeBinding extends BindingAdapters.AttributeConverter<Boolean> {
    public BooleanAttributeBinding(int attrId, Class ownerClass, int attrIndex) {
        super(attrId, ownerClass, attrIndex);
    }

    @Override
    public boolean areDifferent(Boolean oldValue, Boolean newValue) {
        return !areEqual(oldValue , newValue);
    }

    @Override
    public Boolean getValue(View view) {
        return BindingAdapters.ViewAttributes.getValue(view);
    }

    @Override
    public void setValue(View view, Boolean value) {
        BindingAdapters.ViewAttributes.setValue(view, value);
    }
}
