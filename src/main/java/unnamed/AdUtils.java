package unnamed;

import android.content.Context;

/** Ads of the old screens: they can only load while the device is online (OverlayHolder's check). */
public final class AdUtils {
    public static boolean canShowAds(Context context) {
        return new OverlayHolder(context).isNetworkAvailable();
    }
}
