package unnamed;

import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;

/** Shows the handler screen's interstitial; its listener opens the result afterwards. */
public class ShowAdRunnable implements Runnable {
    public final LienQuanModMapHandlerActivity activity;

    public ShowAdRunnable(LienQuanModMapHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adLoader.showInterstitial(activity);
    }
}
