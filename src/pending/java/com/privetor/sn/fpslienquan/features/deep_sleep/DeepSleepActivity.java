/*
 * Loads the installed-app list off the main thread, keeps a copy in BoostManager, and opens
 * ForceStopCleanActivity with the list size as "total_apps_to_boost". On error it just finishes.
 * createBinding inflates the layout and builds the binding by hand, throwing as soon as a required
 * view is missing.
 */
package com.privetor.sn.fpslienquan.features.deep_sleep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.ForceStopCleanActivity;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDeepSleepBinding;
import unnamed.BackgroundSchedulers;
import unnamed.BaseActivity;
import unnamed.BoostManager;
import unnamed.DisposableTask;
import unnamed.InstalledAppsSingle;
import unnamed.MainSchedulers;
import unnamed.SingleObserverCallback;

public class DeepSleepActivity extends BaseActivity
{
    /**
     * Set in onSubscribe so that onDestroy can dispose the pending load.
     */
    public DisposableTask disposable;
    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ae, null, false);
        // missingId is moved forward before each lookup, so the exception names the first view
        // that was not found.
        int missingId = R.id.cl_deep_sleep;
        ConstraintLayout clDeepSleep = (ConstraintLayout) view.findViewById(R.id.cl_deep_sleep);
        if (clDeepSleep != null) {
            missingId = R.id.toolbar;
            ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.view_boost;
                View viewBoost = view.findViewById(R.id.view_boost);
                if (viewBoost != null) {
                    return new ActivityDeepSleepBinding((NestedScrollView) view, clDeepSleep, toolbar, viewBoost);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle bundle) {
        InstalledAppsSingle source = new InstalledAppsSingle(this);
        // The load runs on the io scheduler and the result is delivered on the main thread, where
        // the next activity is started.
        new SingleCreate<>(source).subscribeOn(BackgroundSchedulers.io).observeOn(MainSchedulers.mainThread()).subscribe(new SingleObserverCallback() {
            @Override
            public void onSubscribe(DisposableTask d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Object result) {
                List installedApps = (List) result;
                BoostManager manager = BoostManager.getInstance();
                // A new list is stored, so BoostManager does not share the list object the loader
                // emitted.
                manager.installedApps = new ArrayList<>(installedApps);
                Activity activity = DeepSleepActivity.this;
                int size = installedApps.size();
                int count = ForceStopCleanActivity.defaultCount;
                Bundle bundle = new Bundle();
                // The size sent here becomes ForceStopCleanActivity's totalAppsToBoost.
                bundle.putInt("total_apps_to_boost", size);
                Intent activity2 = new Intent(activity, ForceStopCleanActivity.class);
                activity2.putExtras(bundle);
                activity2.addFlags(65536);
                activity.startActivity(activity2);
                activity.finish();
                DeepSleepActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the clean screen is never opened.
                DeepSleepActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops a load that is still running from later delivering onSuccess and
        // starting the next screen.
        disposable.dispose();
        super.onDestroy();
    }
}
