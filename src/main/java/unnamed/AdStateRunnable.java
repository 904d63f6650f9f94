package unnamed;

import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;

/** Checks again, on the next frame, whether the handler screen may move on to its result. */
public class AdStateRunnable implements Runnable {
    public final LienQuanModMapHandlerActivity activity;

    public AdStateRunnable(LienQuanModMapHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tryShowAdThenResult();
    }
}
