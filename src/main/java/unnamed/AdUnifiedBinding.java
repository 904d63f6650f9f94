package unnamed;

import android.view.View;

/** Binding of ad_unified: the native ad frame (the ad SDK fills it; no view is read by the app). */
public class AdUnifiedBinding extends PlainBinding {
    public AdUnifiedBinding(Object component, View root) {
        super(component, root);
    }
}
