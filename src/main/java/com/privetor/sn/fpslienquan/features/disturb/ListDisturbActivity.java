/*
 * Shows the installed apps for the disturb feature and saves the user's choice. inflateBinding
 * checks three required views. initData attaches an adapter over an empty list and starts an Rx
 * stream that turns each installed package into an AppItem on Schedulers.io(). The stream hands
 * each item on the main thread to DisturbAppsObserver, together with the selection saved in
 * KvStore. Pressing back writes the adapter's items back to KvStore, and onDestroy disposes the
 * composite.
 */
package com.privetor.sn.fpslienquan.features.disturb;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ActivityListDisturbBinding;
import unnamed.KvStore;
import unnamed.AppInfoMapper;
import unnamed.AppItem;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.DisturbAppAdapter;
import unnamed.DisturbAppsObserver;
import unnamed.MemoryUtils;

public class ListDisturbActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public List<AppItem> appItems;
    public List<AppItem> filteredApps;
    public DisturbAppAdapter adapter;

    /**
     * Rx
     */
    public final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public Object inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.old2_activity_list_disturb, null, false);
        // missingId is set before each lookup, so when a findViewById returns null the nested ifs
        // fall through holding that view's id; for example, a missing rv_app leaves missingId at
        // R.id.rv_app.
        int missingId = R.id.pb_loading;
        ProgressBar pbLoading = view.findViewById(R.id.pb_loading);
        if (pbLoading != null) {
            missingId = R.id.rv_app;
            RecyclerView rvApp = view.findViewById(R.id.rv_app);
            if (rvApp != null) {
                missingId = R.id.toolbar;
                ViewToolbar toolbar = view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    return new ActivityListDisturbBinding((ConstraintLayout) view, pbLoading, rvApp, toolbar);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        appItems = new ArrayList<>();
        filteredApps = new ArrayList<>();

        // The adapter is built over appItems, which is still empty at this point.
        adapter = new DisturbAppAdapter(this, appItems);
        ((ActivityListDisturbBinding) binding).rvApp.setAdapter(adapter);

        // Read once, before the stream starts, and handed to the observer as it is.
        List<AppItem> selectedDisturbApp =  KvStore.getInstance().getDisturbApps();
        ArrayList loadedApps = new ArrayList<>();

        // Installed packages are mapped through AppInfoMapper on Schedulers.io() and
        // delivered on the main thread to DisturbAppsObserver, along with the saved selection and
        // the empty loadedApps list.
        Observable.fromIterable(MemoryUtils.getInstalledPackages(this))
                .map(new AppInfoMapper(getPackageManager()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisturbAppsObserver(this, selectedDisturbApp, loadedApps));
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Takes the adapter's own items list, so what the screen holds at this moment is what gets
        // saved; this runs before super.onBackPressed.
        List<AppItem> appItems = adapter.items;
        KvStore.getInstance().setDisturbApps(appItems);

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            // Disposes the subscriptions held by the composite before the base class teardown
            // runs.
            disposable.dispose();
        }
        super.onDestroy();
    }
}
