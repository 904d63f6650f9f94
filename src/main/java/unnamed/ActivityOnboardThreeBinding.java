package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ActivityOnboardThreeBinding extends PlainBinding {
    public final TextView tvFirstValue;
    public final TextView tvSecondValue;
    public final View layoutAllow;
    public final ImageView ivAllow;
    public final TextView tvContinue;

    public ActivityOnboardThreeBinding(Object component, View root) {
        super(component, root);
        tvFirstValue = find(root, R.id.tv_first_value);
        tvSecondValue = find(root, R.id.tv_second_value);
        layoutAllow = find(root, R.id.layout_allow);
        ivAllow = find(root, R.id.iv_allow);
        tvContinue = find(root, R.id.tv_continue);
    }
}
