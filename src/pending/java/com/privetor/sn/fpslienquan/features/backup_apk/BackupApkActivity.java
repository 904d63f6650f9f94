/*
 * Builds a two-tab screen for APKs. initViews starts two loads whose results reach the presenter
 * through ApkListObserver and ApkSizeObserver. It then fills a ViewPagerAdapter with a list
 * fragment and a size fragment, ties the tab layout to the pager and observes the view model's
 * status. createBinding inflates layout a7 and checks each required child view, and getContainerId
 * names fl_handler as the fragment container. initViews casts binding to ActivityBackupApkBinding
 * and presenter to BackupApkPresenterImpl, so it depends on both fields holding those types.
 */
package com.privetor.sn.fpslienquan.features.backup_apk;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.view.ViewToolbar;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.internal.operators.single.SingleCreate;

import unnamed.ar5;
import unnamed.d76;
import unnamed.w56;
import unnamed.ApkSizeFragment;
import unnamed.ApkListFragment;
import unnamed.ApkListLoader;
import unnamed.ApkListObserver;
import unnamed.ApkSizeLoader;
import unnamed.ApkSizeObserver;
import unnamed.ActivityBackupApkBinding;
import unnamed.BackupApkPresenter;
import unnamed.BackupApkPresenterImpl;
import unnamed.BackupApkView;
import unnamed.BackupApkViewModel;
import unnamed.TabConfigurator;
import unnamed.ViewModelObserver;
import unnamed.ViewPagerAdapter;
import unnamed.r56;
import unnamed.s56;
import unnamed.y;
import unnamed.BaseActivity;

public class BackupApkActivity extends BaseActivity implements BackupApkView {
    public static final int DEFAULT_INDEX;

    public BackupApkPresenter presenter;
    public BackupApkViewModel viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void initViews(Bundle bundle) {
        viewModel = y.g.OOOooOo(this).ooooooo(BackupApkViewModel.class);
        presenter = new BackupApkPresenterImpl(this);
        // Load the installed APK list and the APK sizes off the main thread
        BackupApkPresenterImpl apkListPresenter = (BackupApkPresenterImpl) presenter;
        PackageManager packageManager = getPackageManager();
        ApkListLoader apkListLoader = new ApkListLoader(this, packageManager);
        s56 apkListSingle = new SingleCreate<>(apkListLoader);
        // One scheduler value is shared by both load chains below.
        r56 ioScheduler = d76.ooooooo_4;
        apkListSingle.OOooooo(ioScheduler).ooooooo(w56.ooooooo()).Ooooooo(new ApkListObserver(apkListPresenter));
        BackupApkPresenterImpl apkSizePresenter = (BackupApkPresenterImpl) presenter;
        ApkSizeLoader apkSizeLoader = new ApkSizeLoader(this);
        // Same chain shape as the list load, but the size result goes to ApkSizeObserver on the
        // same presenter instance.
        new SingleCreate<>(apkSizeLoader).OOooooo(ioScheduler).ooooooo(w56.ooooooo())
                .Ooooooo(new ApkSizeObserver(apkSizePresenter));
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        ApkListFragment apkListFragment = new ApkListFragment();
        ApkSizeFragment apkSizeFragment = new ApkSizeFragment();
        String apkListTitle = getString(R.string.bn);
        // fragments and titles are filled in step. Index 0 holds the list fragment with title bn
        // and index 1 the size fragment with title bm, so keep each add paired.
        adapter.fragments.add(apkListFragment);
        adapter.titles.add(apkListTitle);
        String apkSizeTitle = getString(R.string.bm);
        adapter.fragments.add(apkSizeFragment);
        adapter.titles.add(apkSizeTitle);
        ((ActivityBackupApkBinding) binding).viewPager.setAdapter(adapter);
        ActivityBackupApkBinding backupApkBinding = (ActivityBackupApkBinding) binding;
        // The adapter is set on the pager before this call. The same adapter is wrapped in
        // TabConfigurator and passed to ar5 together with the tab layout and the pager.
        new ar5(
                backupApkBinding.tabLayout,
                backupApkBinding.viewPager,
                new TabConfigurator(adapter)).ooooooo();
        // Status changes go to a ViewModelObserver that holds this activity, and the activity is
        // also passed as the first argument.
        viewModel.status.OOooooo(this, new ViewModelObserver(this));
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.a7, null, false);
        // missingId is set to each view's ID just before that view is looked up, so a null lookup
        // falls through with the first missing view's ID. For example, if tab_layout is absent,
        // missingId is still R.id.tab_layout at the throw.
        int missingId = R.id.fl_handler;
        FrameLayout flHandler = (FrameLayout) view.findViewById(R.id.fl_handler);
        if (flHandler != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                missingId = R.id.toolbar;
                ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.view_pager);
                    if (viewPager != null) {
                        return new ActivityBackupApkBinding((ConstraintLayout) view, flHandler, tabLayout, toolbar,
                                viewPager);
                    }
                }
            }
        }
        // Turns the ID into its resource name, so the exception message names the missing view
        // instead of a bare integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getContainerId() {
        return R.id.fl_handler;
    }
}
