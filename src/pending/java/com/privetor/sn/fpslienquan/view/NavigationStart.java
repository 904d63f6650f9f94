/*
 * Fills a material NavigationView with a custom drawer layout in place of menu items. The
 * constructor inflates the layout and looks up every required child. It then bundles them into a
 * NavigationBinding, adds the root as a child and gives each row its click listener. If any child
 * is missing, construction fails with an exception naming the missing id, so the view never exists
 * half-wired.
 */
package com.privetor.sn.fpslienquan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.google.android.material.navigation.NavigationView;

import unnamed.AccessibilityClickListener;
import unnamed.NavigationAutoBoostClickListener;
import unnamed.NavigationBinding;
import unnamed.RateAppClickListener;
import unnamed.RemoveAdsClickListener;
import unnamed.SettingsClickListener;
import unnamed.ShareAppClickListener;
import unnamed.ThemeClickListener;
import unnamed.TrackingPhoneClickListener;

public class NavigationStart extends NavigationView {

    public static final int DEFAULT_VALUE = 0;
    public NavigationBinding binding;

    /**
     * The chain checks 12 views in a fixed order. Before each lookup, i is set to the id being
     * checked, so when the chain falls through, i is the first id not found. For example, if
     * ll_settings is absent, the exception names ll_settings even though the earlier views were
     * found.
     */
    public NavigationStart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflated with no parent and attachToRoot false; the root is attached explicitly by
        // addView once every child is confirmed.
        View vStart = LayoutInflater.from(context).inflate(R.layout.ej, null, false);

        int i = R.id.iv_auto_boost_ram;
        AppCompatImageView ivAutoBoostRam = vStart.findViewById(R.id.iv_auto_boost_ram);
        if (ivAutoBoostRam != null) {
            i = R.id.iv_icon_app;
            AppCompatImageView ivIconApp = vStart.findViewById(R.id.iv_icon_app);
            if (ivIconApp != null) {
                i = R.id.iv_pro_auto_boost;
                AppCompatImageView ivProAutoBoost = vStart.findViewById(R.id.iv_pro_auto_boost);
                if (ivProAutoBoost != null) {
                    i = R.id.ll_accessibility;
                    LinearLayout llAccessibility = vStart.findViewById(R.id.ll_accessibility);
                    if (llAccessibility != null) {
                        i = R.id.ll_auto_boost_ram;
                        ConstraintLayout llAutoBoostRam = vStart.findViewById(R.id.ll_auto_boost_ram);
                        if (llAutoBoostRam != null) {
                            i = R.id.ll_rate_app;
                            LinearLayout llRateApp = vStart.findViewById(R.id.ll_rate_app);
                            if (llRateApp != null) {
                                i = R.id.ll_remove_ads;
                                LinearLayout llRemoveAds = vStart.findViewById(R.id.ll_remove_ads);
                                if (llRemoveAds != null) {
                                    i = R.id.ll_settings;
                                    LinearLayout llSettings = vStart.findViewById(R.id.ll_settings);
                                    if (llSettings != null) {
                                        i = R.id.ll_share_app;
                                        LinearLayout llShareApp = vStart.findViewById(R.id.ll_share_app);
                                        if (llShareApp != null) {
                                            i = R.id.ll_theme;
                                            LinearLayout llTheme = vStart.findViewById(R.id.ll_theme);
                                            if (llTheme != null) {
                                                i = R.id.ll_tracking_phone;
                                                LinearLayout llTrackingPhone = vStart.findViewById(R.id.ll_tracking_phone);
                                                if (llTrackingPhone != null) {
                                                    i = R.id.view_toolbar;
                                                    View viewToolbar = vStart.findViewById(R.id.view_toolbar);
                                                    if (viewToolbar != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws ClassCastException.
                                                        ConstraintLayout rootView = (ConstraintLayout) vStart;
                                                        binding = new NavigationBinding(rootView, ivAutoBoostRam, ivIconApp,
                                                                ivProAutoBoost, llAccessibility, llAutoBoostRam,
                                                                llRateApp, llRemoveAds, llSettings, llShareApp,
                                                                llTheme, llTrackingPhone, viewToolbar);
                                                        this.addView(rootView);

                                                        // Seven of the listeners receive this view so they
                                                        // can reach its context or binding. The auto boost
                                                        // row uses one shared INSTANCE that holds no
                                                        // reference to this view.
                                                        binding.llAccessibility.setOnClickListener(new AccessibilityClickListener(this));
                                                        binding.llAutoBoostRam.setOnClickListener(NavigationAutoBoostClickListener.INSTANCE);
                                                        binding.llRateApp.setOnClickListener(new RateAppClickListener(this));
                                                        binding.llRemoveAds.setOnClickListener(new RemoveAdsClickListener(this));
                                                        binding.llSettings.setOnClickListener(new SettingsClickListener(this));
                                                        binding.llShareApp.setOnClickListener(new ShareAppClickListener(this));
                                                        binding.llTheme.setOnClickListener(new ThemeClickListener(this));
                                                        binding.llTrackingPhone.setOnClickListener(new TrackingPhoneClickListener(this));
                                                        // Returning here skips the missing-view exception
                                                        // below, which is reached only when a lookup failed.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = vStart.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
