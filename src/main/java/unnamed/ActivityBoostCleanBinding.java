package unnamed;

import android.view.View;

/** Binding of activity_boost_clean: only the fragment container (frm_boost), read by id. */
public class ActivityBoostCleanBinding extends PlainBinding {
    public ActivityBoostCleanBinding(Object component, View root) {
        super(component, root);
    }
}
