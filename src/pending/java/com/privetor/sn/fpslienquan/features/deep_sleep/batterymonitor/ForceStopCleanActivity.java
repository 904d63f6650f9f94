/*
 * Covers the screen with an overlay window while BoostManager force-stops apps, counting stopped
 * apps through a BoostListener. When the run finishes or is cancelled, it opens ResultActivity
 * with a plural summary. The boost starts 500 ms after onCreate through StartBoostRunnable, both
 * on a fresh start and after recreation. onDestroy unregisters the listener, shuts down the
 * executor, clears the current task and removes the overlay.
 */
package com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.result.ResultActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityRegistry;
import unnamed.ActivityTracker;
import unnamed.BaseBoostActivity;
import unnamed.BoostListener;
import unnamed.BoostManager;
import unnamed.BoostOverlayView;
import unnamed.BoostResult;
import unnamed.FinishRunnable;
import unnamed.FlagHolder;
import unnamed.OverlayInteractionListener;
import unnamed.SingleAppFinishRunnable;
import unnamed.StartBoostRunnable;
import unnamed.ViewIdCounter;

public class ForceStopCleanActivity extends BaseBoostActivity {

    /**
     * Assigned 0 in the static block and never changed in this class.
     */
    public static final int defaultCount;
    public BoostOverlayView overlayView;
    public BoostManager boostManager;
    public int totalAppsToBoost;
    public int stoppedAppCount;
    public long mbFreed;

    /**
     * While true, both finish callbacks return without opening the result screen.
     */
    public boolean cancelled = false;

    /**
     * Boost process listener
     */
    public BoostListener boostListener = new BoostListener() {
        @Override
        public void onBoostFinished() {
            if (cancelled) {
                return;
            }

            // Two or more stopped apps take the general finish path; 0 or 1 take the single-app
            // path. For example, 3 stops give scheduleFinish and 1 stop gives
            // scheduleSingleAppFinish.
            if (stoppedAppCount > 1) {
                scheduleFinish(ForceStopCleanActivity.this);
            } else {
                scheduleSingleAppFinish(ForceStopCleanActivity.this);
            }
        }

        @Override
        public void onBoostCancelled() {
            if (cancelled) {
                return;
            }

            scheduleFinish(ForceStopCleanActivity.this);
        }

        @Override
        public void onAppStopped(BoostResult boostResult) {
            // Incremented once per stopped app; it becomes the plural quantity in the result text.
            stoppedAppCount++;

            mbFreed += 0;
        }
    };

    static {
        defaultCount = 0;
        ActivityRegistry<WeakReference<ActivityTracker>> trackers = ActivityTracker.instances;
        FlagHolder.enabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a9);

        Bundle bundle;
        // Without extras, totalAppsToBoost stays 0 and the overlay shows 0 as its total.
        if ((bundle = getIntent().getExtras()) != null) {
            totalAppsToBoost = bundle.getInt("total_apps_to_boost");
        }

        overlayView = new BoostOverlayView(this);
        overlayView.setTotalBoostedAppCount(totalAppsToBoost);
        overlayView.setInteractionListener(new OverlayInteractionListener(this));

        this.boostManager = BoostManager.getInstance();

        // Only a fresh start adds the overlay. A recreated activity restores its counts, then
        // registers the listener and starts the boost again.
        if (savedInstanceState == null) {

            // Any overlay already attached is removed first, so the same view is never added
            // twice.
            removeOverlay();
            // From SDK 26 the overlay uses TYPE_APPLICATION_OVERLAY, below it TYPE_TOAST. The -1
            // sizes are MATCH_PARENT, so the window fills the screen and dims what lies behind it
            // without taking focus.
            int systemAlertWindowOverlayType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST;
            final WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(
                    -1, -1,
                    systemAlertWindowOverlayType,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    PixelFormat.OPAQUE);

            overlayParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // If adding the window fails, the exception is only printed and the boost still
            // starts.
            try {
                WindowManager windowManager = ((WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

                if (windowManager != null) {
                    removeOverlay();
                    windowManager.addView(overlayView, overlayParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The contains check stops the listener being registered twice, which would
            // double-count stopped apps.
            if (!boostManager.listeners.contains(boostListener)) {
                boostManager.listeners.add(boostListener);
            }

            new Handler().postDelayed(new StartBoostRunnable(this), 500);
        } else {
            // Keys match those written in onSaveInstanceState. A missing key reads as 0.
            this.stoppedAppCount = savedInstanceState.getInt("stopped_app_count");
            this.mbFreed = savedInstanceState.getLong("state_mb_freed");
            overlayView.interactionListener = null;

            // The previous instance tore the boost down in onDestroy, so it is started again here.
            if (!boostManager.listeners.contains(boostListener)) {
                boostManager.listeners.add(boostListener);
            }
            new Handler().postDelayed(new StartBoostRunnable(this), 500);
        }
    }


    /**
     * The listener is unregistered first, so no further callbacks arrive. The result screen opens
     * at once, and FinishRunnable runs 700 ms later.
     */
    public static void scheduleFinish(final ForceStopCleanActivity boostActivity) {
        boostActivity.boostManager.listeners.remove(boostActivity.boostListener);
        new Handler().postDelayed(new FinishRunnable(boostActivity), 700);

        //Open ResultScreen
        boostActivity.openResultScreen();
    }

    public static void scheduleSingleAppFinish(final ForceStopCleanActivity boostActivity) {
        boostActivity.boostManager.listeners.remove(boostActivity.boostListener);
        new Handler().postDelayed(new SingleAppFinishRunnable(boostActivity), 700);

        //Open ResultScreen
        boostActivity.openResultScreen();
    }

    /**
     * The view is removed only if it is currently attached. Errors are printed, so teardown
     * continues.
     */
    public final void removeOverlay() {
        try {
            View view = overlayView;
            if (view != null) {
                AtomicInteger nextId = ViewIdCounter.nextId;
                if (view.isAttachedToWindow()) {
                    WindowManager windowManager = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
                    if (windowManager != null) {
                        windowManager.removeView(overlayView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openResultScreen(){
        String textTitleResult = getString(R.string.el);
        // stoppedAppCount picks the plural form and also fills its placeholder; for example, 3
        // selects the form for 3 with 3 inserted. That text is then placed into R.string.by.
        String textContentResult = getString(R.string.by, getResources().getQuantityString(R.plurals.a, stoppedAppCount, stoppedAppCount));
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", textTitleResult);
        intent.putExtra("content_result", textContentResult);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the executor shuts down, so a late callback cannot reach
        // this finishing activity.
        overlayView.interactionListener = null;
        boostManager.listeners.remove(boostListener);
        ExecutorService executor = boostManager.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        boostManager.currentTask = null;

        boostListener = null;
        removeOverlay();

        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Counts are saved so a recreated activity restores them before restarting the boost.
        outState.putInt("stopped_app_count", this.stoppedAppCount);
        outState.putLong("state_mb_freed", this.mbFreed);

        super.onSaveInstanceState(outState);
    }

}
