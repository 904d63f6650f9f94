package unnamed;

import android.view.View;

/** Binding of view_item_deep_clean_header (a deep-scan section title); no view is read by id. */
public class ViewItemDeepCleanHeaderBinding extends PlainBinding {
    public ViewItemDeepCleanHeaderBinding(Object component, View root) {
        super(component, root);
    }
}
