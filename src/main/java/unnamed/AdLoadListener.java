package unnamed;

import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;

/** Interstitial events of the map-mod handler: the result opens once the ad is closed or can't be had. */
public class AdLoadListener implements BaseEmitter {
    public final LienQuanModMapHandlerActivity activity;

    public AdLoadListener(LienQuanModMapHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (activity.isNavigating) {
            activity.adLoader.showInterstitial(activity);
        }
    }

    @Override
    public void onAdFailedToLoad() {
        activity.adLoader = null;
        if (activity.isNavigating) {
            activity.openResultScreen();
        }
    }

    @Override
    public void onAdFailedToShow() {
        activity.openResultScreen();
    }

    @Override
    public void onAdClosed() {
        activity.openResultScreen();
    }
}
