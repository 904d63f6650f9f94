/*
 * Shows a progress screen for a map operation and then opens ResultActivity. setupContent reads
 * the title and content extras and fills the toolbar and the device labels. It then starts two
 * Completables on the io scheduler, with results delivered on the main thread: one wraps
 * ModelInfoSource and passes the content extra to its observer, the other wraps MapProcessSource
 * and reports to the presenter. When the user is not VIP and the k_show_ads_mod_map flag is true,
 * an interstitial is requested and adLoader becomes non-null. tryShowAdThenResult decides whether
 * to show that ad or go straight to openResultScreen.
 */
package com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.schedulers.Schedulers;

import unnamed.ActivityLienQuanModMapHandlerBinding;
import unnamed.AdLoadListener;
import unnamed.AdStateRunnable;
import unnamed.InterstitialAdManager;
import unnamed.KvStore;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.MapHandlerPresenter;
import unnamed.MapHandlerView;
import unnamed.MapPresenter;
import unnamed.ModelInfoObserver;
import unnamed.MapProcessObserver;
import unnamed.MapProcessSource;
import unnamed.ModelInfoSource;
import unnamed.ShowAdRunnable;

public class LienQuanModMapHandlerActivity extends BaseActivity implements MapHandlerView {

    public MapPresenter presenter;
    public InterstitialAdManager adLoader;
    /**
     * tryShowAdThenResult goes on to navigate only when this equals 2; this class never changes it
     * from 0.
     */
    public int loadState = 0;
    /**
     * Set only on the ad path, so a second call to tryShowAdThenResult returns early instead of
     * starting the ad twice.
     */
    public boolean isNavigating = false;

    /**
     * Sent on as extras by openResultScreen; this class never assigns them, so they are null
     * unless set elsewhere.
     */
    public String resultTitle;
    public String resultContent;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        presenter = new MapHandlerPresenter(this);

        String title = getIntent().getStringExtra("title_result");
        String content = getIntent().getStringExtra("content_result");

        ((ActivityLienQuanModMapHandlerBinding) binding).toolbar.setTitle(title);

        ((ActivityLienQuanModMapHandlerBinding) binding).modelText.setText(getString(R.string.old_device_model, Build.MODEL));
        ((ActivityLienQuanModMapHandlerBinding) binding).versionText.setText(getString(R.string.old_android_version, new StringBuilder().append(Build.VERSION.SDK_INT).append("").toString()));

        MapHandlerPresenter handlerPresenter = (MapHandlerPresenter) presenter;
        ModelInfoSource modelInfoSource = new ModelInfoSource(this);
        Completable modelInfoTask = new CompletableCreate(modelInfoSource);
        Scheduler ioScheduler = Schedulers.io();
        // Both tasks share ioScheduler and post results to the main thread, so their observers can
        // touch views.
        modelInfoTask.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelInfoObserver(handlerPresenter, this, content));

        MapHandlerPresenter processPresenter = (MapHandlerPresenter) presenter;
        MapProcessSource processSource = new MapProcessSource(processPresenter);
        new CompletableCreate(processSource).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MapProcessObserver(processPresenter));

        // Ads need two things: no VIP subscription and the stored k_show_ads_mod_map flag, which
        // defaults to false when missing.
        if (!KvStore.getInstance().isVipSubscribed() && KvStore.getInstance().preferences.getBoolean("k_show_ads_mod_map", false)) {
            CardView adContainer = ((ActivityLienQuanModMapHandlerBinding) binding).adContainer;
            adLoader = InterstitialAdManager.getInstance();
            adLoader.setListener(new AdLoadListener(this));
            // adLoader is assigned only here, so it stays null, and tryShowAdThenResult skips the
            // ad, whenever the condition above fails.
            adLoader.showInterstitial(this);
        }
    }

    @Override
    public Object createBinding() {
        return ActivityLienQuanModMapHandlerBinding.inflate(getLayoutInflater(), null, false);
    }

    public final void tryShowAdThenResult() {
        // Until loading has finished, hand the check back to the view
        if (loadState != 2) {
            // When binding is null, no retry is posted and control falls through to the navigation
            // checks below.
            Object currentBinding = this.binding;
            if (currentBinding != null) {
                ((ActivityLienQuanModMapHandlerBinding) currentBinding).contentView.post(new AdStateRunnable(this));
                return;
            }
        }

        if (isNavigating) return;

        if (adLoader != null) {
            // The flag is set before posting, so a repeated call is stopped at the isNavigating
            // check above.
            isNavigating = true;
            runOnUiThread(new ShowAdRunnable(this));
        } else {
            openResultScreen();
        }
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void bindObservers() {
    }

    public final void openResultScreen() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", resultTitle);
        intent.putExtra("content_result", resultContent);
        startActivity(intent);
        // finish removes this screen, so going back from the result does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Disposing the presenter's subscription on destroy stops it from delivering to a
        // destroyed activity; both the presenter and its disposable may be null.
        if (presenter != null) {
            if (((MapHandlerPresenter) presenter).disposable != null) {
                ((MapHandlerPresenter) presenter).disposable.dispose();
            }
        }
        super.onDestroy();
    }
}
