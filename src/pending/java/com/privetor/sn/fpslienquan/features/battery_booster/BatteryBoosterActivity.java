/*
 * Hosts the battery booster flow. initViews subscribes observers to the status, progress and
 * result fields of BatteryViewModel, may load an interstitial ad, and then shows
 * BatteryInfoFragment in the fl_battery container. Layout a8 must contain fl_battery, or
 * createBinding throws. onDestroy calls ooOoooo on the disposables container before the superclass
 * teardown.
 */
package com.privetor.sn.fpslienquan.features.battery_booster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;

import unnamed.BatteryInfoFragment;
import unnamed.BatteryViewModel;
import unnamed.BatteryStatusObserver;
import unnamed.BatteryProgressObserver;
import unnamed.BatteryResultObserver;
import unnamed.InterstitialAdHelper;
import unnamed.BatteryAdListener;
import unnamed.ActivityBatteryBoosterBinding;
import unnamed.AppConfig;
import unnamed.y;
import unnamed.BaseActivity;
import unnamed.y56;

public class BatteryBoosterActivity extends BaseActivity {

    public Intent intent;
    public boolean adShown;
    public InterstitialAdHelper interstitialAd;
    /**
     * Created together with the activity and never reassigned; onDestroy passes it to ooOoooo.
     */
    public final y56 disposables = new y56();

    @Override
    public void initViews(Bundle bundle) {
        BatteryViewModel batteryViewModel =
                y.g.OOOooOo(this).ooooooo(BatteryViewModel.class);
        // Each observer is given this activity, and the activity is also the first argument of the
        // registration.
        batteryViewModel.status.OOooooo(this,
                new BatteryStatusObserver(this));
        batteryViewModel.progress.OOooooo(this,
                new BatteryProgressObserver(this));
        batteryViewModel.result.OOooooo(this,
                new BatteryResultObserver(this));
        // The ad is loaded only for non-premium users whose stored flag k_show_ads_battery is
        // true. A missing key reads as false, so no ad is requested by default.
        if (!AppConfig.getInstance().isPremium() &&
                AppConfig.getInstance().preferences.getBoolean("k_show_ads_battery", false)) {
            interstitialAd = InterstitialAdHelper.getInstance(AppConfig.getInstance().getInterstitialId());
            interstitialAd.adListener = new BatteryAdListener(this);
            interstitialAd.loadAd(this);
        }
        // Runs after all three observers are registered; the false argument is passed straight to
        // replaceFragment.
        replaceFragment(new BatteryInfoFragment(), false);
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.a8, null, false);
        FrameLayout flBattery = (FrameLayout) view.findViewById(R.id.fl_battery);
        if (flBattery == null) {
            String resourceName = view.getResources().getResourceName(R.id.fl_battery);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityBatteryBoosterBinding((ConstraintLayout) view, flBattery);
    }

    @Override
    public int getContainerId() {
        return R.id.fl_battery;
    }

    @Override
    public void onAdClosed() {}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.ooOoooo();
        }
        super.onDestroy();
    }
}
