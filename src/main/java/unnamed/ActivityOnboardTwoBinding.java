package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ActivityOnboardTwoBinding extends PlainBinding {
    public final TextView tvFirstUsage;
    public final TextView tvSecondUsage;
    public final ProgressBar progressFirst;
    public final ProgressBar progressSecond;
    public final View btnNext;

    public ActivityOnboardTwoBinding(Object component, View root) {
        super(component, root);
        tvFirstUsage = find(root, R.id.tv_first_usage);
        tvSecondUsage = find(root, R.id.tv_second_usage);
        progressFirst = find(root, R.id.progress_first);
        progressSecond = find(root, R.id.progress_second);
        btnNext = find(root, R.id.btn_next);
    }
}
