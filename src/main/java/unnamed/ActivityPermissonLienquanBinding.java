package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_permisson_lienquan (Android/data access for Lien Quan 60 FPS). */
public class ActivityPermissonLienquanBinding extends PlainBinding {
    public final TextView tvDescription;
    public final View btnAllow;

    public ActivityPermissonLienquanBinding(Object component, View root) {
        super(component, root);
        tvDescription = find(root, R.id.tv_description);
        btnAllow = find(root, R.id.btn_allow);
    }
}
