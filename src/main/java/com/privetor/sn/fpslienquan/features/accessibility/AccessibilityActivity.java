/*
 * Shows a screen of accessibility-based shortcuts and keeps each toggle icon, the home row and a
 * controller service in line with the values stored in KvStore. createBinding inflates the layout
 * and fails fast if any required view is absent. initView either refreshes the screen at once when
 * MemoryUtils reports the permission as granted, or builds and shows a permission dialog through
 * AccessibilityPresenter. refreshState re-reads every setting, re-attaches the click listeners and
 * starts or stops AccessibilityControllerService. A returning activity result with request code
 * 101 schedules another refresh half a second later on the main thread.
 */
package com.privetor.sn.fpslienquan.features.accessibility;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.services.controler.AccessibilityControllerService;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import unnamed.AccessibilityBinding;
import unnamed.AccessibilityPresenter;
import unnamed.AdUtils;
import unnamed.KvStore;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.MemoryUtils;
import unnamed.NegativeClickListener;
import unnamed.OnAccessibilityClick;
import unnamed.OnLockClick;
import unnamed.OnOverlayClick;
import unnamed.OnScreenshotClick;
import unnamed.OnSettingsClick;
import unnamed.PermissionDialogBinding;
import unnamed.PositiveClickListener;
import unnamed.RefreshStateRunnable;

public class AccessibilityActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned only in initView's not-granted branch, so it stays null whenever the permission was
     * already granted at startup.
     */
    public AccessibilityPresenter presenter;
    /**
     * Set at the start of initView; refreshState dereferences it, so refreshState must not run
     * before initView.
     */
    public KvStore settings;

    @Override
    public Object createBinding() {
        // Inflated with no parent, so the root carries no parent layout params and is cast to
        // ConstraintLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.old2_activity_accessibility, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first missing view; for example, if iv_screenshot is absent, the loop stops with id
        // equal to R.id.iv_screenshot.
        int id = R.id.cv_ads;
        CardView cvAds = (CardView) view.findViewById(R.id.cv_ads);
        if (cvAds != null) {
            id = R.id.iv_accessibility;
            AppCompatImageView ivAccessibility = (AppCompatImageView) view.findViewById(R.id.iv_accessibility);
            if (ivAccessibility != null) {
                id = R.id.iv_boost_ram;
                AppCompatImageView ivBoostRam = (AppCompatImageView) view.findViewById(R.id.iv_boost_ram);
                if (ivBoostRam != null) {
                    id = R.id.iv_screenshot;
                    AppCompatImageView ivScreenshot = (AppCompatImageView) view.findViewById(R.id.iv_screenshot);
                    if (ivScreenshot != null) {
                        id = R.id.iv_virtual_back;
                        AppCompatImageView ivVirtualBack = (AppCompatImageView) view.findViewById(R.id.iv_virtual_back);
                        if (ivVirtualBack != null) {
                            id = R.id.iv_virtual_home;
                            AppCompatImageView ivVirtualHome = (AppCompatImageView) view.findViewById(R.id.iv_virtual_home);
                            if (ivVirtualHome != null) {
                                id = R.id.iv_virtual_lock;
                                AppCompatImageView ivVirtualLock = (AppCompatImageView) view.findViewById(R.id.iv_virtual_lock);
                                if (ivVirtualLock != null) {
                                    id = R.id.ll_home;
                                    ConstraintLayout llHome = (ConstraintLayout) view.findViewById(R.id.ll_home);
                                    if (llHome != null) {
                                        id = R.id.ll_lock;
                                        ConstraintLayout llLock = (ConstraintLayout) view.findViewById(R.id.ll_lock);
                                        if (llLock != null) {
                                            id = R.id.ll_screenshot;
                                            ConstraintLayout llScreenshot = (ConstraintLayout) view.findViewById(R.id.ll_screenshot);
                                            if (llScreenshot != null) {
                                                id = R.id.ll_settings;
                                                ConstraintLayout llSettings = (ConstraintLayout) view.findViewById(R.id.ll_settings);
                                                if (llSettings != null) {
                                                    id = R.id.toolbar;
                                                    ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                                                    if (toolbar != null) {
                                                        id = R.id.view_overlay;
                                                        View viewOverlay = view.findViewById(R.id.view_overlay);
                                                        if (viewOverlay != null) {
                                                            // Built only after all thirteen child lookups
                                                            // succeed; a root that is not a ConstraintLayout
                                                            // would throw ClassCastException here.
                                                            return new AccessibilityBinding((ConstraintLayout) view, cvAds,
                                                                    ivAccessibility, ivBoostRam, ivScreenshot, ivVirtualBack,
                                                                    ivVirtualHome, ivVirtualLock, llHome, llLock,
                                                                    llScreenshot, llSettings, toolbar, viewOverlay);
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
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be assigned before refreshState, which reads this field for every icon.
        this.settings = KvStore.getInstance();
        if (MemoryUtils.isAccessibilityGranted(this)) {
            refreshState();
        } else {
            AccessibilityPresenter accessibilityPresenter = new AccessibilityPresenter(this);
            this.presenter = accessibilityPresenter;
            // The presenter's binding is cast to PermissionDialogBinding, so the presenter must
            // have inflated that dialog layout.
            PermissionDialogBinding dialogBinding = (PermissionDialogBinding) accessibilityPresenter.binding;
            dialogBinding.tvTitle.setText(R.string.old2_assist_permission_title);
            dialogBinding.tvMessage.setText(R.string.old2_assist_permission_message);
            dialogBinding.btnPositive.setOnClickListener(new PositiveClickListener(accessibilityPresenter));
            dialogBinding.btnNegative.setOnClickListener(new NegativeClickListener(accessibilityPresenter));
            // Checks the permission again before showing the dialog; if it is granted by now, the
            // dialog is prepared but not shown.
            if (!MemoryUtils.isAccessibilityGranted(this)) {
                this.presenter.show(false, false);
            }
        }
    }

    /**
     * Safe to call repeatedly: every value is recomputed from storage and every listener is
     * replaced, so repeated calls do not stack state.
     */
    public final void refreshState() {
        AccessibilityBinding binding = (AccessibilityBinding) this.binding;
        if (!KvStore.getInstance().isVipSubscribed() && AdUtils.canShowAds(this)) {
            CardView unused = binding.cvAds;
        }
        // Each icon's selected flag mirrors the stored setting, so every refresh re-reads
        // KvStore instead of keeping local state.
        binding.ivAccessibility.setSelected(settings.isAccessibilityOn());
        // The boost RAM icon is always marked selected, whatever is stored.
        binding.ivBoostRam.setSelected(true);
        binding.ivScreenshot.setSelected(settings.isScreenshotOn());
        binding.ivVirtualBack.setSelected(settings.isVirtualBackOn());
        binding.ivVirtualHome.setSelected(settings.isVirtualHomeOn());
        binding.ivVirtualLock.setSelected(settings.isVirtualLockOn());
        // The home row tracks the accessibility icon just set above: with isAccessibilityOn true
        // the icon is selected and llHome becomes GONE; with false it is VISIBLE.
        int i = binding.ivAccessibility.isSelected() ? View.GONE : View.VISIBLE;
        binding.llHome.setVisibility(i);

        // New listener objects replace any set by an earlier refresh, since a view keeps only one
        // click listener.
        binding.ivAccessibility.setOnClickListener(new OnAccessibilityClick(this));
        binding.llLock.setOnClickListener(new OnLockClick(this));
        binding.llScreenshot.setOnClickListener(new OnScreenshotClick(this));
        binding.llSettings.setOnClickListener(new OnSettingsClick(this));
        binding.viewOverlay.setOnClickListener(new OnOverlayClick(this));

        // The controller service follows the stored accessibility flag, so turning the flag off
        // and refreshing stops the service.
        if (KvStore.getInstance().isAccessibilityOn()) {
            Intent service = new Intent(this, AccessibilityControllerService.class);
            // From API 26 on, a service started while the app may be in the background must be
            // started as a foreground service and must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        } else {
            // stopService on a service that is not running just returns false, so this branch is
            // fine on every refresh.
            stopService(new Intent(this, AccessibilityControllerService.class));
        }
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 triggers a refresh, and it runs 500 ms later on the main looper
        // instead of immediately inside this callback.
        if (requestCode == 101) {
            new Handler(Looper.getMainLooper()).postDelayed(new RefreshStateRunnable(this), 500);
        }
        // The superclass is still called for every request code, including 101.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
