/*
 * Runs a RAM boost. initViews titles the toolbar, creates the presenter, may load an interstitial
 * ad, and starts a BoostRamLoader whose outcome reaches the presenter through BoostRamObserver.
 * createBinding inflates layout ab and checks seven child views, among them the percent and
 * kill-app/kill-process texts and the loading animation. onDestroy marks the presenter destroyed,
 * clears its view reference and calls ooOoooo on its disposables, all before the superclass
 * teardown. The presenter is cast to BoostRamPresenterImpl in both initViews and onDestroy, so
 * replacing the implementation means updating both casts.
 */
package com.privetor.sn.fpslienquan.features.boost_ram;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import io.reactivex.internal.operators.single.SingleCreate;

import unnamed.d76;
import unnamed.BoostRamLoader;
import unnamed.BoostRamAdListener;
import unnamed.BoostRamObserver;
import unnamed.BoostRamPresenter;
import unnamed.BoostRamPresenterImpl;
import unnamed.BoostRamView;
import unnamed.InterstitialAdHelper;
import unnamed.ActivityBoostRamBinding;
import unnamed.AppConfig;
import unnamed.w56;
import unnamed.MemoryUtils;
import unnamed.BaseActivity;
import unnamed.y56;

public class BoostRamActivity extends BaseActivity implements BoostRamView {

    public BoostRamPresenter presenter;
    public InterstitialAdHelper interstitialAd;
    public Intent intent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((ActivityBoostRamBinding) binding).toolbar.setTitle(R.string.h2);
        presenter = new BoostRamPresenterImpl(this);
        // The ad loads only for non-premium users whose stored flag k_show_ads_boost_ram is true.
        // The flag defaults to false when the key is absent.
        if (!AppConfig.getInstance().isPremium() &&
                AppConfig.getInstance().preferences.getBoolean("k_show_ads_boost_ram", false)) {
            CardView adsView = ((ActivityBoostRamBinding) binding).cvAds;
            interstitialAd = InterstitialAdHelper.getInstance(AppConfig.getInstance().getInterstitialId());
            interstitialAd.adListener = new BoostRamAdListener(this);
            interstitialAd.loadAd(this);
        }
        // Free memory off the main thread and report the result to the presenter
        BoostRamPresenterImpl presenterImpl = (BoostRamPresenterImpl) presenter;
        // "activity" is the service name that Context.ACTIVITY_SERVICE holds, so the cast to
        // ActivityManager succeeds.
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        // Available memory is read once, on the calling thread, before the loader is built. It is
        // passed to the loader along with the presenter, this activity and the ActivityManager.
        long availableMemory = MemoryUtils.getAvailableMemory(this);
        BoostRamLoader loader = new BoostRamLoader(presenterImpl, this, activityManager, availableMemory);
        // The loader's result is delivered to BoostRamObserver, which holds the same presenter
        // instance the loader was given.
        new SingleCreate<>(loader).OOooooo(d76.ooooooo_4).ooooooo(w56.ooooooo())
                .Ooooooo(new BoostRamObserver(presenterImpl));
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ab, null, false);
        // Each ID is stored before its lookup, so a null result leaves the missing view's ID here.
        // For example, if iv_complete is absent, the chain stops at the second check and the
        // exception names iv_complete.
        int missingId = R.id.cv_ads;
        CardView cvAds = (CardView) view.findViewById(R.id.cv_ads);
        if (cvAds != null) {
            missingId = R.id.iv_complete;
            AppCompatImageView ivComplete = (AppCompatImageView) view.findViewById(R.id.iv_complete);
            if (ivComplete != null) {
                missingId = R.id.pb_loading;
                LottieAnimationView pbLoading = (LottieAnimationView) view.findViewById(R.id.pb_loading);
                if (pbLoading != null) {
                    missingId = R.id.toolbar;
                    ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.tv_kill_app;
                        TextView tvKillApp = (TextView) view.findViewById(R.id.tv_kill_app);
                        if (tvKillApp != null) {
                            missingId = R.id.tv_kill_process;
                            TextView tvKillProcess = (TextView) view.findViewById(R.id.tv_kill_process);
                            if (tvKillProcess != null) {
                                missingId = R.id.tv_percent;
                                TextView tvPercent = (TextView) view.findViewById(R.id.tv_percent);
                                if (tvPercent != null) {
                                    return new ActivityBoostRamBinding((ConstraintLayout) view, cvAds, ivComplete,
                                            pbLoading, toolbar, tvKillApp, tvKillProcess, tvPercent);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onAdClosed() {}

    @Override
    public void onDestroy() {
        // presenter is still null if the activity is destroyed before initViews assigns it, hence
        // the check.
        BoostRamPresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            BoostRamPresenterImpl presenterImpl = (BoostRamPresenterImpl) currentPresenter;
            // Setting destroyed and clearing view leaves the presenter with no reference to this
            // activity after it is gone.
            presenterImpl.destroyed = true;
            presenterImpl.view = null;
            y56 disposables = presenterImpl.disposables;
            if (disposables != null) {
                disposables.ooOoooo();
            }
        }
        super.onDestroy();
    }
}
