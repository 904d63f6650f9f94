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
        // Mode 0 (photo card) opens the photo cleaner through DeepCleanCallback; every other mode
        // (video card) opens the video cleaner through ScanResultHandler. Both go through the
        // click-counted interstitial first.
        switch (mode) {
            case 0:
                DeepCleanActivity activity = this.activity;
                activity.countClickAndShowAd(new DeepCleanCallback(activity, 2));
                return;
            default:
                DeepCleanActivity activity2 = this.activity;
                activity2.countClickAndShowAd(new ScanResultHandler(activity2, 2));
                return;
        }
    }
}
