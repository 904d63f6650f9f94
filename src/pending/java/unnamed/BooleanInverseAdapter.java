/*
 * Converter for a Boolean view attribute. It reports a change when isEqual says the two values
 * differ, and it reads and writes through ViewSupport.ViewAttributes.
 */
package unnamed;

import android.view.View;

public class BooleanInverseAdapter extends ViewSupport.AttributeConverter {
    public BooleanInverseAdapter(int attr, Class type, int resultType) {
        super(attr, type, resultType);
    }
    @Override
    public boolean isChanged(Object actual, Object param) {
        // Both arguments are cast to Boolean, so any other type throws ClassCastException.
        return !isEqual((Boolean) actual, (Boolean) param);
    }
    @Override
    public Object getValue(View view) {
        return ViewSupport.ViewAttributes.getValue(view);
    }
    @Override
    public void setValue(View view, Object value) {
        ViewSupport.ViewAttributes.setValue(view, (Boolean) value);
    }
}
