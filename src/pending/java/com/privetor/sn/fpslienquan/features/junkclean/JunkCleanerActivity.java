package com.privetor.sn.fpslienquan.features.junkclean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;

import unnamed.ActivityJunkCleanBinding;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CleanObserver;
import unnamed.InterstitialAdHelper;
import unnamed.JunkAdListener;
import unnamed.JunkCleanViewModel;
import unnamed.JunkScanFragment;
import unnamed.ResultStateObserver;
import unnamed.ScanObserver;
import unnamed.y;

/**
 * Hosts the junk scan flow inside fl_junk_clean. For non-premium users it also preloads an
 * interstitial ad.
 */
public class JunkCleanerActivity extends BaseActivity {
    public InterstitialAdHelper interstitialAd;
    public Intent nextIntent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        JunkCleanViewModel junkCleanViewModel = y.g.OOOooOo(this).ooooooo(JunkCleanViewModel.class);
        openFragment(new JunkScanFragment(), false);
        // An ad loads only for non-premium users with k_show_ads_home set. The flag defaults to
        // false, so an unset preference loads nothing and interstitialAd stays null.
        if (!AppConfig.getInstance().isPremium()
                && AppConfig.getInstance().prefs.getBoolean("k_show_ads_home", false)) {
            interstitialAd = InterstitialAdHelper.reset(AppConfig.getInstance().getInterstitialAdId());
            interstitialAd.listener = new JunkAdListener(JunkCleanerActivity.this);
            interstitialAd.load(this);
        }
        junkCleanViewModel.scanState.observe(this, new ScanObserver(this));
        junkCleanViewModel.cleanState.observe(this, new CleanObserver(this));
        junkCleanViewModel.resultState.observe(this, new ResultStateObserver(this));
    }

    /**
     * Fails with the name of the first missing view if either required child is absent.
     */
    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.an, null, false);
        int id = R.id.cv_ads_container;
        CardView cvAdsContainer = (CardView) view.findViewById(R.id.cv_ads_container);
        if (cvAdsContainer != null) {
            id = R.id.fl_junk_clean;
            FrameLayout flJunkClean = (FrameLayout) view.findViewById(R.id.fl_junk_clean);
            if (flJunkClean != null) {
                return new ActivityJunkCleanBinding((ConstraintLayout) view, cvAdsContainer, flJunkClean);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This must name a view in the layout that createBinding inflates. fl_junk_clean is checked
     * there.
     */
    @Override
    public int getContainerId() {
        return R.id.fl_junk_clean;
    }
}
