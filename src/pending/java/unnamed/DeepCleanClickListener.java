package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity;

public final class DeepCleanClickListener implements View.OnClickListener {
    public final DeepCleanActivity activity;
    public final int mode;

    public DeepCleanClickListener(DeepCleanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 runs DeepCleanCallback; every other mode runs DeepCleanTask. Both receive the
        // activity and 2.
        switch (mode) {
            case 0:
                DeepCleanActivity activity = this.activity;
                int defaultMode = DeepCleanActivity.DEFAULT_MODE;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.runAction(new DeepCleanCallback(activity, 2));
                return;
            default:
                DeepCleanActivity activity2 = this.activity;
                int defaultMode2 = DeepCleanActivity.DEFAULT_MODE;
                NullChecks.checkParameterNotNull(activity2, "this$0");
                activity2.runAction(new DeepCleanTask(activity2, 2));
                return;
        }
    }
}
