/*
 * Runs the launch screen. It seeds stored configuration values, schedules SplashDelayTask after
 * two seconds, and may show a splash ad. It also tracks two grants, consent and usage access, and
 * shows the permission panel until both hold. checkUsageAccess either opens HomeActivity or sends
 * the user to the system usage-access settings under request code 102. onActivityResult and
 * onResume post PermissionReturnTask and ResumeCheckTask on the main looper after 500 ms.
 */
package com.privetor.sn.fpslienquan.features.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.main.HomeActivity;

import java.util.Objects;

import unnamed.ActivityHolder;
import unnamed.AdShower;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ExitAppListener;
import unnamed.MemoryUtils;
import unnamed.OpenSettingsListener;
import unnamed.PermissionDialogBinding;
import unnamed.PermissionLayoutBinding;
import unnamed.PermissionPresenter;
import unnamed.PermissionReturnTask;
import unnamed.PermissionUtils;
import unnamed.Permissions;
import unnamed.ResumeCheckTask;
import unnamed.SplashAdLoader;
import unnamed.SplashBinding;
import unnamed.SplashDelayTask;
import unnamed.SplashListener;

public class SplashActivity extends BaseActivity implements SplashListener {
    public static final int DEFAULT_VALUE = 0;
    public PermissionPresenter permissionPresenter;
    public SplashAdLoader splashAdLoader;
    /**
     * When usage access is granted, starts HomeActivity and finishes the splash. Otherwise it
     * opens the system Usage Access settings screen and waits for its result under request code
     * 102, which onActivityResult matches.
     */
    public void checkUsageAccess() {
        boolean result = MemoryUtils.isUsageAccessGranted(this);
        if (result) {
            Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
            startActivity(homeIntent);
            finish();
        } else {
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // Store the encoded default values on the first launch
        if (AppConfig.getInstance().preferences.getBoolean("key_first_open", true)) {
            // key_first_open defaults to true, so on a fresh install both decoded values are
            // written. The flag is cleared only further down, after this check has read it.
            AppConfig.getInstance().preferences.putString("k_it_decode_new", AppUtils.decode("mSnEqv7UeCBZQHE6ba6zUs1tctJZpHzq2X0okiVnn0eH5k2CN6E/WOmNrVq8qvsK"));
            AppConfig.getInstance().preferences.putString("k_nt_decode", AppUtils.decode("mSnEqv7UeCBZQHE6ba6zUiyfn8h6hSjkwy4GKuaavNu16CcKFTQZVJLxrOeDS5ll"));
        }
        // This value is filled whenever the stored entry is missing or empty, whatever the state
        // of the first-launch flag, so a cleared entry is restored on the next launch.
        if (TextUtils.isEmpty(AppConfig.getInstance().preferences.getString("k_bn_decode", ""))) {
            AppConfig.getInstance().preferences.putString("k_bn_decode", AppUtils.decode("mSnEqv7UeCBZQHE6ba6zUp/giyjDmlDQ11rVEKhkca+evm7KmsVuRPSuAZTkjVYd"));
        }
        // The same refill rule applies here, but the emptiness test goes through
        // AppConfig.getRwKey() instead of reading k_rw_decode directly.
        if (TextUtils.isEmpty(AppConfig.getInstance().getRwKey())) {
            AppConfig.getInstance().preferences.putString("k_rw_decode", AppUtils.decode("mSnEqv7UeCBZQHE6ba6zUry3aUiOEbvPWTUS6g4is3IKVzjr4d5TRx0IMocFuLGe"));
        }
        splashAdLoader = new SplashAdLoader(this);
        AppConfig appConfig = AppConfig.getInstance();
        // Clearing the flag after the seeding block above limits the first-launch writes to one
        // run. Moving this earlier would skip them.
        if (appConfig.preferences.getBoolean("key_first_open", true)) {
            appConfig.preferences.putBoolean("key_first_open", false);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted before the early returns below, so SplashDelayTask runs 2000 ms later whether or
        // not an ad is attempted.
        handler.postDelayed(new SplashDelayTask(this), 2000);
        // A splash ad is attempted only when the device is online, the user is not pro and
        // k_show_ads_splash (default false) is set. Any failing check returns here.
        if (!AppUtils.isNetworkConnected(this)) {
            return;
        }
        if (AppConfig.getInstance().isPro()) {
            return;
        }
        if (!AppConfig.getInstance().preferences.getBoolean("k_show_ads_splash", false)) return;

        // On this ad path the two first-launch values are rewritten on every launch, not just the
        // first.
        AppConfig.getInstance().preferences.putString("k_it_decode_new", AppUtils.decode("mSnEqv7UeCBZQHE6ba6zUs1tctJZpHzq2X0okiVnn0eH5k2CN6E/WOmNrVq8qvsK"));
        AppConfig.getInstance().preferences.putString("k_nt_decode", AppUtils.decode("mSnEqv7UeCBZQHE6ba6zUiyfn8h6hSjkwy4GKuaavNu16CcKFTQZVJLxrOeDS5ll"));

        AdShower splashAdShower = AdShower.create(AppConfig.getInstance().getSplashAdId());
        splashAdShower.show(this);
    }

    @Override
    public Object createBinding() {
        // Two ID variables track the lookups. i is for views in the activity root and i2 is for
        // views inside the included permission layout, so each failure path resolves the name of
        // the exact ID that was missing.
        View rootView = getLayoutInflater().inflate(R.layout.aw, null, false);
        int i = R.id.cl_permission;
        ConstraintLayout constraintLayout = rootView.findViewById(i);
        if (constraintLayout != null) {
            i = R.id.il_permission;
            View view = rootView.findViewById(i);
            if (view != null) {
                int i2 = R.id.iv_tick_one;
                AppCompatImageView appCompatImageView = view.findViewById(i2);
                if (appCompatImageView != null) {
                    i2 = R.id.iv_tick_two;
                    AppCompatImageView appCompatImageView2 = view.findViewById(i2);
                    if (appCompatImageView2 != null) {
                        i2 = R.id.tv_action;
                        TextView textView = view.findViewById(i2);
                        if (textView != null) {
                            i2 = R.id.tv_permission_content_1;
                            TextView textView2 = view.findViewById(i2);
                            if (textView2 != null) {
                                i2 = R.id.tv_permission_content_2;
                                TextView textView3 = view.findViewById(i2);
                                if (textView3 != null) {
                                    i2 = R.id.tv_policy;
                                    TextView textView4 = view.findViewById(i2);
                                    if (textView4 != null) {
                                        i2 = R.id.tv_title;
                                        TextView textView5 = view.findViewById(i2);
                                        if (textView5 != null) {
                                            // The inner binding is built only after all seven
                                            // child views of the included layout are found. The
                                            // root-level splash image and app name are checked
                                            // afterwards.
                                            PermissionLayoutBinding permissionLayoutBinding = new PermissionLayoutBinding(
                                                    (ConstraintLayout) view, appCompatImageView, appCompatImageView2,
                                                    textView, textView2, textView3, textView4, textView5);
                                            i = R.id.lav_splash;
                                            AppCompatImageView appCompatImageView3 = rootView.findViewById(i);
                                            if (appCompatImageView3 != null) {
                                                i = R.id.tv_name_app;
                                                TextView textView6 = rootView.findViewById(i);
                                                if (textView6 != null) {
                                                    return new SplashBinding((ConstraintLayout) rootView, constraintLayout,
                                                            permissionLayoutBinding, appCompatImageView3, textView6);
                                                }
                                            }
                                            // Reached when lav_splash or tv_name_app is absent,
                                            // with i holding whichever of the two failed.
                                            String missingId = rootView.getResources().getResourceName(i);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Failures inside the included layout land here, resolving i2 against the included
                // view's resources.
                String missingId = view.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Hides the permission panel with GONE once both consent and usage access are granted.
     * Otherwise the panel is shown and each tick is VISIBLE for a granted item and INVISIBLE for
     * one that is not, which keeps its space in the layout. Example: consent granted but usage
     * access missing gives a visible panel, with tickData shown and tickOne hidden.
     */
    public final void updatePermissionViews() {
        boolean checkPermissionData = AppUtils.isConsentGiven(this);
        boolean checkPermissionUsage = MemoryUtils.isUsageAccessGranted(this);
        if (checkPermissionData && checkPermissionUsage) {
            ((SplashBinding) binding).clPermission.setVisibility(View.GONE);
            return;
        } else {
            ((SplashBinding) binding).clPermission.setVisibility(View.VISIBLE);
        }
        int visibilityDataPermission = checkPermissionData ? View.VISIBLE : View.INVISIBLE;
        ((SplashBinding) binding).permissionLayout.tickData.setVisibility(visibilityDataPermission);
        int visibilityAppearPermission = checkPermissionUsage ? View.VISIBLE : View.INVISIBLE;
        ((SplashBinding) binding).permissionLayout.tickOne.setVisibility(visibilityAppearPermission);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the usage-access settings round trip started by checkUsageAccess is handled here.
        // PermissionReturnTask is posted on the main looper to run 500 ms later.
        if (requestCode == 102) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PermissionReturnTask(this), 500);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        SplashAdLoader loader = splashAdLoader;
        if (loader != null) {
            Objects.requireNonNull(loader);
        }
        // Creates the shared ActivityHolder with this activity only when no instance exists yet,
        // so an earlier holder is kept.
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = new ActivityHolder(this);
        }
        Objects.requireNonNull(ActivityHolder.instance);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 has three outcomes. If every permission is granted, the flow goes on to
        // checkUsageAccess. A denial where shouldShowRationale is false fills the permission
        // dialog. Any other denial finishes the activity.
        if (requestCode == 1) {
            if (PermissionUtils.allGranted(grantResults)) {
                checkUsageAccess();
            } else if (!PermissionUtils.shouldShowRationale(this, Permissions.REQUIRED)) {
                // The dialog's confirm button gets OpenSettingsListener and its cancel button gets
                // ExitAppListener, both given the presenter, and then show is called with two
                // false arguments.
                PermissionPresenter presenter = this.permissionPresenter;
                ((PermissionDialogBinding) presenter.binding).tvTitle.setText(presenter.context.getString(R.string.lh));
                ((PermissionDialogBinding) presenter.binding).tvContent.setText(presenter.context.getString(R.string.lg));
                ((PermissionDialogBinding) presenter.binding).tvCancel.setText(presenter.context.getString(R.string.l6));
                ((PermissionDialogBinding) presenter.binding).tvConfirm.setText(presenter.context.getString(R.string.l8));
                ((PermissionDialogBinding) presenter.binding).tvConfirm.setOnClickListener(new OpenSettingsListener(presenter));
                ((PermissionDialogBinding) presenter.binding).tvCancel.setOnClickListener(new ExitAppListener(presenter));
                presenter.show(false, false);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the ticks at once on every resume, including the return from Settings, then
        // posts ResumeCheckTask 500 ms later on the main looper.
        updatePermissionViews();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ResumeCheckTask(this), 500);
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void onSplashShown() {

    }

    @Override
    public void onSplashHidden() {

    }
}
