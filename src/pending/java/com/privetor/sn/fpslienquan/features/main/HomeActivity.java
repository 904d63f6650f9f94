/*
 * Main screen with three tabs that cannot be swiped. setupContent initializes the ads singleton,
 * gets the ViewModel, and creates a HomePresenter. It starts HomeLoadSource on the worker IO
 * scheduler, with the result observed on the UI thread. It then builds the pager from three
 * fragment and title pairs, links it to the tabs, sets the tab icons, shows the review prompt, and
 * may show an ad. onBackPressed needs two presses to leave, and onDestroy cancels the presenter's
 * task and disposes its subscription.
 */
package com.privetor.sn.fpslienquan.features.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.privetor.sn.fpslienquan.R;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.ActivityHomeBinding;
import unnamed.AdLoader;
import unnamed.AdsInitializer;
import unnamed.AppConfig;
import unnamed.BackPressRunnable;
import unnamed.BaseActivity;
import unnamed.HomeListTabFragment;
import unnamed.HomeLoadObserver;
import unnamed.HomeLoadSource;
import unnamed.HomeMoreTabFragment;
import unnamed.HomePagerAdapter;
import unnamed.HomePresenter;
import unnamed.HomePresenterApi;
import unnamed.HomeTabFragment;
import unnamed.HomeView;
import unnamed.HomeViewModel;
import unnamed.Injection;
import unnamed.NetworkChecker;
import unnamed.ReviewPrompter;
import unnamed.TabConfigurator;
import unnamed.TabMediator;
import unnamed.UiSchedulers;
import unnamed.WorkerSchedulers;

public class HomeActivity extends BaseActivity implements HomeView {

    public static final int DEFAULT_MODE = 0;

    public HomePresenterApi presenter;
    public HomeViewModel viewModel;

    public boolean backPressedOnce = false;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // The singleton is created lazily, but initialize is called on every setupContent, not
        // only when the instance is new.
        if (AdsInitializer.instance == null) {
            AdsInitializer.instance = new AdsInitializer();
        }
        AdsInitializer.instance.initialize();

        viewModel = Injection.ViewModelSource.of(this).get(HomeViewModel.class);
        HomePresenter homePresenter = new HomePresenter(this);
        presenter = homePresenter;
        if (this != null && Build.VERSION.SDK_INT >= 30) {
            HomeActivity activity = (HomeActivity) this;
        }

        // The source gets both the presenter and this activity, and the observer reports back to
        // the same presenter.
        HomeLoadSource loadSource = new HomeLoadSource(homePresenter, this);
        new CompletableCreate(loadSource).subscribeOn(WorkerSchedulers.IO).observeOn(UiSchedulers.mainThread()).subscribe(new HomeLoadObserver(homePresenter));

        HomeTabFragment tab1 = new HomeTabFragment();
        HomeListTabFragment tab2 = new HomeListTabFragment();
        HomeMoreTabFragment tab3 = new HomeMoreTabFragment();

        HomePagerAdapter adapter = new HomePagerAdapter(this);
        String title1 = getString(R.string.hi);
        // Fragments and titles are added in pairs, so positions 0, 1 and 2 line up with the icons
        // set below.
        adapter.fragments.add(tab1);
        adapter.titles.add(title1);
        String title2 = getString(R.string.n7);
        adapter.fragments.add(tab2);
        adapter.titles.add(title2);
        String title3 = getString(R.string.ki);
        adapter.fragments.add(tab3);
        adapter.titles.add(title3);
        ((ActivityHomeBinding) binding).viewPager.setAdapter(adapter);

        ((ActivityHomeBinding) binding).viewPager.setUserInputEnabled(false);
        ActivityHomeBinding homeBinding = (ActivityHomeBinding) binding;
        // attach comes after setAdapter so the mediator can build one tab for each of the three
        // pages.
        new TabMediator(homeBinding.tabLayout, homeBinding.viewPager, new TabConfigurator(adapter)).attach();

        // getTabAt returns null for a position with no tab, so each icon is set only if its tab
        // exists.
        TabLayout.Tab tab1Icon = ((ActivityHomeBinding) binding).tabLayout.getTabAt(0);
        if (tab1Icon != null) tab1Icon.setIcon(R.drawable.c8);
        TabLayout.Tab tab2Icon = ((ActivityHomeBinding) binding).tabLayout.getTabAt(1);
        if (tab2Icon != null) tab2Icon.setIcon(R.drawable.g1);
        TabLayout.Tab tab3Icon = ((ActivityHomeBinding) binding).tabLayout.getTabAt(2);
        if (tab3Icon != null) tab3Icon.setIcon(R.drawable.g2);

        ReviewPrompter prompter = new ReviewPrompter(this);
        prompter.show();

        // An ad needs three things: no premium status, the stored k_show_ads_home flag (false when
        // missing) and a network connection.
        if (!AppConfig.getInstance().isPremium() && AppConfig.getInstance().preferences.getBoolean("k_show_ads_home", false) && NetworkChecker.isConnected(this)) {
            AdLoader loader = AdLoader.create(AppConfig.getInstance().getAdConfig());
            loader.show(this);
        }
    }

    @Override
    public Object createBinding() {
        // missingId follows the lookups, so if view_pager is absent after tab_layout was found,
        // the exception names view_pager.
        View view = getLayoutInflater().inflate(R.layout.al, null, false);
        // Tracks which view is looked up so a missing one can be reported by name
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        if (tabLayout != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.view_pager);
            if (viewPager != null) {
                return new ActivityHomeBinding((ConstraintLayout) view, tabLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getFlags() {
        return DEFAULT_MODE;
    }

    @Override
    public void onBackPressed() {
        // Resets the double-press window after two seconds
        Handler handler = new Handler(Looper.getMainLooper());
        // A reset is posted on every press, including the press that goes on to close the screen.
        handler.postDelayed(new BackPressRunnable(this), 2000);

        // With the flag clear, a press only sets it and shows a toast. For example, a press at 0 s
        // shows the toast and a press at 1 s exits, while a press at 3 s, after the reset, shows
        // the toast again.
        if (!backPressedOnce) {
            this.backPressedOnce = true;
            Toast.makeText(this, R.string.bl, Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            HomePresenter homePresenter = (HomePresenter) presenter;
            if (homePresenter.task != null) {
                // The task is marked cancelled before the subscription is disposed; either one may
                // be null and is skipped if so.
                homePresenter.task.cancelled = true;
            }
            if (homePresenter.disposable != null) {
                homePresenter.disposable.dispose();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError() {
    }

    @Override
    public void bindObservers() {
    }
}
