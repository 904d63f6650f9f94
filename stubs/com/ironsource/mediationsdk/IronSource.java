/* Stand-in for the IronSource mediation SDK, which no registry serves: no ad ever fills. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /** Never fills: the listener hears "no ads" on the main thread. */
    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            post(() -> listener.onInterstitialAdLoadFailed(noAds()));
        }
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            post(() -> listener.onInterstitialAdShowFailed(noAds()));
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            BannerListener listener = banner.getBannerListener();
            if (listener != null) {
                listener.onBannerAdLoadFailed(noAds());
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.setBannerListener(null);
        }
    }

    private static IronSourceError noAds() {
        return new IronSourceError();
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
