/*
 * Builds the game booster screen: it inflates the layout into a binding, sets up a two-tab pager
 * that holds a boost fragment and an options fragment, links that pager to the tab bar, and
 * attaches click listeners and a view-model observer. On each resume it loads the configured game
 * package list into app entries on the IO scheduler and hands the results, on the main thread, to
 * an observer that holds the presenter. The presenter is created in viewCreated and cast to
 * BoostPresenterImpl in onResume and onDestroy, and onDestroy disposes its subscription if one is
 * set.
 */
package com.privetor.sn.fpslienquan.features.game_booster;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.privetor.sn.fpslienquan.R;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.internal.operators.observable.ObservableConcatMapEager;
import io.reactivex.internal.util.ErrorMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGameBoosterBinding;
import unnamed.AppConfig;
import unnamed.AppInfoMapper;
import unnamed.AppLoadObserver;
import unnamed.AppSchedulers;
import unnamed.BaseActivity;
import unnamed.BoostClickListener;
import unnamed.BoostFragment;
import unnamed.BoostPagerAdapter;
import unnamed.BoostPresenter;
import unnamed.BoostPresenterImpl;
import unnamed.BoostStateObserver;
import unnamed.BoostTabsAdapter;
import unnamed.BoostView;
import unnamed.BoostViewModel;
import unnamed.Defaults;
import unnamed.ListObservable;
import unnamed.OptionsFragment;
import unnamed.PageChangeCallback;
import unnamed.ResetClickListener;
import unnamed.SettingsClickListener;
import unnamed.TabConfigurator;
import unnamed.TabMediator;
import unnamed.UiSchedulers;
import unnamed.ValueChecks;
import unnamed.ViewModelUtil;

/**
 * Acts as the BoostView, so the presenter created in viewCreated reports back to this activity.
 */
public class GameBoosterActivity extends BaseActivity<ActivityGameBoosterBinding> implements BoostView {

    public BoostViewModel viewModel;
    public BoostPresenter presenter;

    /**
     * Created in viewCreated with an empty list. The pager is given the separate tabs adapter
     * instead.
     */
    public BoostPagerAdapter adapter;


    @Override
    public void viewCreated(Bundle bundle) {
        // The presenter gets this activity as its view.
        presenter = new BoostPresenterImpl(this);
        // The view model is obtained through a provider scoped to this activity, not constructed
        // directly.
        viewModel = ViewModelUtil.Providers.of(this).get(BoostViewModel.class);
        adapter = new BoostPagerAdapter(this, new ArrayList<>());
        BoostFragment boostFragment = new BoostFragment();
        OptionsFragment optionsFragment = new OptionsFragment();
        BoostTabsAdapter tabsAdapter = new BoostTabsAdapter(this);
        String boostTitle = getString(R.string.fragment_auto_boost_title);
        // Fragments and titles are appended in matching order. Index 0 pairs the boost fragment
        // with its title, and index 1 pairs the options fragment with its title.
        tabsAdapter.fragments.add(boostFragment);
        tabsAdapter.titles.add(boostTitle);
        String optionsTitle = getString(R.string.fragment_options_title);
        tabsAdapter.fragments.add(optionsFragment);
        tabsAdapter.titles.add(optionsTitle);
        binding.viewPager.setAdapter(tabsAdapter);
        // The pager already has its adapter when the mediator attaches, and the tab configurator
        // reads from that same tabs adapter.
        new TabMediator(binding.tabLayout, binding.viewPager, new TabConfigurator(tabsAdapter)).attach();
        binding.viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
        binding.ivAdd.setOnClickListener(new BoostClickListener(this));

        // This activity is passed as the lifecycle owner, so observation is tied to its lifecycle.
        viewModel.boostState.observe(this, new BoostStateObserver(this));
        binding.ivBack.setOnClickListener(new ResetClickListener(this));
        binding.ivSettingsConfig.setOnClickListener(new SettingsClickListener(this));
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getContainerId() {
        // Names the frame that inflateBinding checks for, so it exists whenever the binding was
        // built.
        return R.id.fl_frame_boost;
    }

    @Override
    public void onDestroy() {
        // Both null checks let destroy go ahead when no presenter was created or it holds no
        // subscription. Disposing stops any pending work the presenter still holds.
        if (presenter != null) {
            if (((BoostPresenterImpl) presenter).disposable != null) {
                ((BoostPresenterImpl) presenter).disposable.dispose();
            }
        }
        super.onDestroy();
    }

    @Override
    public ActivityGameBoosterBinding inflateBinding() {
        // The view is inflated with no parent and not attached. Its root is later cast to
        // ConstraintLayout, so any other root type fails with ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_game_booster, null, false);
        // Each required view is checked in turn; the id of the first missing one is reported.
        int id = R.id.cv_tab_layout;
        CardView cvTabLayout = (CardView) view.findViewById(R.id.cv_tab_layout);
        if (cvTabLayout != null) {
            id = R.id.fl_frame_boost;
            FrameLayout flFrameBoost = (FrameLayout) view.findViewById(R.id.fl_frame_boost);
            if (flFrameBoost != null) {
                id = R.id.iv_add;
                AppCompatImageView ivAdd = (AppCompatImageView) view.findViewById(R.id.iv_add);
                if (ivAdd != null) {
                    id = R.id.iv_back;
                    AppCompatImageView ivBack = (AppCompatImageView) view.findViewById(R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.iv_settings_config;
                        AppCompatImageView ivSettingsConfig = (AppCompatImageView) view.findViewById(R.id.iv_settings_config);
                        if (ivSettingsConfig != null) {
                            id = R.id.ll_controller;
                            LinearLayout llController = (LinearLayout) view.findViewById(R.id.ll_controller);
                            if (llController != null) {
                                id = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                                if (tabLayout != null) {
                                    id = R.id.view_background;
                                    View viewBackground = view.findViewById(R.id.view_background);
                                    if (viewBackground != null) {
                                        id = R.id.view_pager;
                                        ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.view_pager);
                                        if (viewPager != null) {
                                            return new ActivityGameBoosterBinding((ConstraintLayout) view, cvTabLayout,
                                                    flFrameBoost, ivAdd, ivBack, ivSettingsConfig, llController,
                                                    tabLayout, viewBackground, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message takes the package:type/entry form, e.g. "Missing required view with ID:
        // com.privetor.sn.fpslienquan:id/iv_add".
        String resourceName = view.getResources().getResourceName(id);
        // Fails fast with the name of the first missing view rather than returning a binding that
        // has null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialized() {
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResume() {
        super.onResume();
        BoostPresenterImpl presenterImpl = (BoostPresenterImpl) presenter;
        // This list is read again on every resume, so changes to the configured games show up when
        // the screen returns.
        List packages = AppConfig.getInstance().getGameApps();
        // A new list is created on each resume and filled by the observer, so results from earlier
        // resumes are not reused.
        ArrayList apps = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        ListObservable source = new ListObservable<>(packages);
        AppInfoMapper mapper = new AppInfoMapper(packageManager);
        int bufferSize = Defaults.BUFFER_SIZE;
        // Requires both arguments to be positive, as RxJava's own concatMapEager does. With a
        // maxConcurrency of Integer.MAX_VALUE, every package is mapped at once.
        ValueChecks.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ValueChecks.verifyPositive(bufferSize, "prefetch");
        // The eager concat-map subscribes to every mapped source up front but emits results in
        // package-list order. With ErrorMode.IMMEDIATE, the first mapping error ends the stream at
        // once. Work runs on IO and delivery happens on the main thread.
        new ObservableConcatMapEager<>(source, mapper, ErrorMode.IMMEDIATE, Integer.MAX_VALUE, bufferSize)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new AppLoadObserver(presenterImpl, apps));
    }
}
