package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.R;

public class ActivityOnboardOneBinding extends PlainBinding {

    public ActivityOnboardOneBinding(Object component, View root) {
        super(component, root);
    }
}
