package com.privetor.sn.fpslienquan.features.lienquan.lienquan60fps;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.result.ResultActivity;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.ActivityLienQuan60FpsBinding;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.InterstitialAdHelper;
import unnamed.LienQuanAdListener;
import unnamed.LienQuanPresenter;
import unnamed.MemoryObserver;
import unnamed.PresenterContract;
import unnamed.PresenterSubscriber;
import unnamed.ResultSource;
import unnamed.ResultView;
import unnamed.d76;
import unnamed.w56;
import unnamed.wf;
import unnamed.y56;

/**
 * Runs the boost task and waits for two result callbacks. It then opens ResultActivity, first
 * showing an interstitial ad to non-premium users when one was loaded.
 */
public class LienQuan60FpsActivity extends BaseActivity implements ResultView {

    /**
     * Counts result callbacks; tryShowResult does nothing until this reaches 2.
     */
    public int progressCount = 0;
    public InterstitialAdHelper interstitialAd;
    public PresenterContract presenter;
    public String resultTitle;
    public String resultContent;
    public boolean waitingForAd;


    @Override
    public void initViews(Bundle savedInstanceState) {
        ((ActivityLienQuan60FpsBinding) binding).toolbar.setTitle(R.string.i5);
        ((ActivityLienQuan60FpsBinding) binding).tvDeviceModel.setText(getString(R.string.nh, Build.MODEL));
        ((ActivityLienQuan60FpsBinding) binding).tvAndroidVersion.setText(getString(R.string.na, "" + Build.VERSION.SDK_INT));
        presenter = new LienQuanPresenter(this);
        LienQuanPresenter lienQuanPresenter = (LienQuanPresenter) presenter;
        //act bat dau load
        wf.oOoooOo().OOooooo().OOooOOo(new MemoryObserver(lienQuanPresenter, this));
        // Run the boost task and report its result to the presenter
        ResultSource resultSource = new ResultSource(lienQuanPresenter);
        new CompletableCreate(resultSource).OOooooo(d76.ooooooo_4).ooooooo(w56.ooooooo())
                .Ooooooo(new PresenterSubscriber(lienQuanPresenter));
        //ads
        if (!AppConfig.getInstance().isPremium()
                && AppConfig.getInstance().prefs.getBoolean("k_show_ads_60_fps", false)) {
            CardView cvAds = ((ActivityLienQuan60FpsBinding) binding).cvAds;
            interstitialAd = InterstitialAdHelper.reset(AppConfig.getInstance().getInterstitialAdId());
            interstitialAd.listener = new LienQuanAdListener(this);
            interstitialAd.load(this);
        }
    }

    @Override
    public Object createBinding() {
        return ActivityLienQuan60FpsBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        // Marks the presenter destroyed and disposes its task, if one is held, before the activity
        // is torn down.
        if (presenter != null) {
            // Stop the running boost task
            LienQuanPresenter lienQuanPresenter = (LienQuanPresenter) presenter;
            lienQuanPresenter.destroyed = true;
            y56 disposable = lienQuanPresenter.disposable;
            if (disposable != null) {
                disposable.ooOoooo();
            }
        }
        super.onDestroy();

    }

    @Override
    public void setApplyDoneResult() {
    }

    /**
     * k thanh cong
     */
    public void setErrorResult() {
        // Unlike the other two setters, this one returns without counting when binding is null.
        if (binding == null) {
            return;
        }
        resultTitle = getString(R.string.aq);
        resultContent = getString(R.string.ib);
        // Each setter overwrites the title and content, so whichever of the two callbacks arrives
        // last decides the text shown.
        progressCount++;
        tryShowResult();
    }

    /**
     * lam moi
     */
    public void setRetryResult() {
        resultTitle = getString(R.string.aq);
        resultContent = getString(R.string.ig);
        progressCount++;
        tryShowResult();
    }

    /**
     * 1 phan
     */
    public void setPartialResult() {
        resultTitle = getString(R.string.ap);
        resultContent = getString(R.string.ie);
        progressCount++;
        tryShowResult();
    }

    /**
     * mo kq ui result
     */
    public final void openResultScreen() {
        // Saves the time of this boost under time_boost_60fps before leaving. finish() keeps this
        // screen out of the back stack.
        long lastTime = System.currentTimeMillis();
        AppConfig.getInstance().prefs.putLong("time_boost_60fps", lastTime);
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", resultTitle);
        intent.putExtra("content_result", resultContent);
        startActivity(intent);
        finish();
    }
    public final void tryShowResult() {
        if (progressCount < 2) {
            return;
        }
        // Premium users skip the ad even if one was loaded earlier.
        if (AppConfig.getInstance().isPremium()) {
            openResultScreen();
            return;
        }
        // interstitialAd is null when the user was premium or the flag was off in initViews. In
        // that case the result opens directly.
        if (interstitialAd != null) {
            waitingForAd = true;
            interstitialAd.show(this);
        } else {
            openResultScreen();
        }
    }

}
