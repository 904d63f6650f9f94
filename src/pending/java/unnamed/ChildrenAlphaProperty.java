/*
 * Animatable float property that fades all of a ViewGroup's children together and keeps the last
 * value in a view tag.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty
extends Property {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Object get(Object object) {
        Float alpha = (Float) ((ViewGroup) object).getTag(ResourceIds.mtrl_internal_children_alpha_tag);
        if (alpha != null) {
            return Float.valueOf(alpha.floatValue());
        }
        // A view whose tag was never set reads as fully opaque.
        return Float.valueOf(1.0f);
    }

    @Override
    public void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        float alpha = (Float) value;
        viewGroup.setTag(ResourceIds.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        // Only the children present at this call are changed; the tag still lets get report the
        // value afterwards.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
