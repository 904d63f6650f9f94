package com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.result.ResultActivity;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.ActivityLienQuanModMapHandlerBinding;
import unnamed.AdLoadListener;
import unnamed.AdLoader;
import unnamed.AdStateRunnable;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CompletableTask;
import unnamed.MapHandlerPresenter;
import unnamed.MapHandlerView;
import unnamed.MapPresenter;
import unnamed.ModelInfoObserver;
import unnamed.ModelInfoSource;
import unnamed.ProcessObserver;
import unnamed.ProcessSource;
import unnamed.ShowAdRunnable;
import unnamed.TaskScheduler;
import unnamed.UiSchedulers;
import unnamed.VersionFormatter;
import unnamed.WorkerSchedulers;

/**
 * Shows the device model and SDK level and runs two background tasks. It may show an ad, then
 * opens ResultActivity with resultTitle and resultContent.
 */
public class LienQuanModMapHandlerActivity extends BaseActivity implements MapHandlerView {

    public MapPresenter presenter;
    public AdLoader adLoader;
    public int loadState = 0;
    public boolean isNavigating = false;

    public String resultTitle;
    public String resultContent;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        presenter = new MapHandlerPresenter(this);

        String title = getIntent().getStringExtra("title_result");
        String content = getIntent().getStringExtra("content_result");

        ((ActivityLienQuanModMapHandlerBinding) binding).toolbar.setTitle(title);

        ((ActivityLienQuanModMapHandlerBinding) binding).modelText.setText(getString(R.string.nh, Build.MODEL));
        ((ActivityLienQuanModMapHandlerBinding) binding).versionText.setText(getString(R.string.na, VersionFormatter.format(new StringBuilder(), Build.VERSION.SDK_INT, "")));

        // Both tasks subscribe on the IO scheduler and observe on the main thread, so their
        // observers run on the UI thread.
        MapHandlerPresenter handlerPresenter = (MapHandlerPresenter) presenter;
        ModelInfoSource modelInfoSource = new ModelInfoSource(this);
        CompletableTask modelInfoTask = new CompletableCreate(modelInfoSource);
        TaskScheduler ioScheduler = WorkerSchedulers.IO;
        modelInfoTask.subscribeOn(ioScheduler).observeOn(UiSchedulers.mainThread()).subscribe(new ModelInfoObserver(handlerPresenter, this, content));

        MapHandlerPresenter processPresenter = (MapHandlerPresenter) presenter;
        ProcessSource processSource = new ProcessSource(processPresenter);
        new CompletableCreate(processSource).subscribeOn(ioScheduler).observeOn(UiSchedulers.mainThread()).subscribe(new ProcessObserver(processPresenter));

        // An ad is loaded only for non-premium users when "k_show_ads_mod_map" is true. The
        // preference defaults to false, so a missing key means no ad and adLoader stays null.
        if (!AppConfig.getInstance().isPremium() && AppConfig.getInstance().preferences.getBoolean("k_show_ads_mod_map", false)) {
            CardView adContainer = ((ActivityLienQuanModMapHandlerBinding) binding).adContainer;
            adLoader = AdLoader.create(AppConfig.getInstance().getAdConfig());
            adLoader.listener = new AdLoadListener(this);
            adLoader.show(this);
        }
    }

    @Override
    public Object createBinding() {
        return ActivityLienQuanModMapHandlerBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * Proceeds only when loadState is 2. Before that, it posts AdStateRunnable on contentView and
     * returns. If binding is null, it falls through even though loading is not finished.
     */
    public final void tryShowAdThenResult() {
        // Until loading has finished, hand the check back to the view
        if (loadState != 2) {
            Object currentBinding = this.binding;
            if (currentBinding != null) {
                ((ActivityLienQuanModMapHandlerBinding) currentBinding).contentView.post(new AdStateRunnable(this));
                return;
            }
        }

        // Set just before ShowAdRunnable is posted, so a second call arriving before that runnable
        // runs cannot show the ad again.
        if (isNavigating) return;

        if (adLoader != null) {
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

    /**
     * Passes on resultTitle and resultContent, which are null extras if never assigned. It
     * finishes this screen so Back does not return to it.
     */
    public final void openResultScreen() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", resultTitle);
        intent.putExtra("content_result", resultContent);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's disposable, if one exists, before the activity is torn down.
        if (presenter != null) {
            if (((MapHandlerPresenter) presenter).disposable != null) {
                ((MapHandlerPresenter) presenter).disposable.dispose();
            }
        }
        super.onDestroy();
    }
}
