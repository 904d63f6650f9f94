/*
 * Runs a force-stop pass over apps through the shared ForceStopController, showing a full-screen
 * PowerBoostView overlay while it works and then opening ResultActivity with the number of apps
 * stopped. launch passes in the expected total, onCreate adds the overlay and registers
 * cleanListener, and a StartTask posted 500 ms later begins the pass. cleanListener counts each
 * stopped app; on finish or timeout it unregisters, posts a follow-up task and shows the result.
 * stoppedAppCount and memoryFreedMb survive recreation through the saved state.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

import java.util.concurrent.ExecutorService;

import unnamed.AppEntry;
import unnamed.BaseActivityLike;
import unnamed.ForceStopController;
import unnamed.ForceStopListener;
import unnamed.RefreshTask;
import unnamed.StartTask;
import unnamed.StopTask;

public class ForceStopCleanActivity extends BaseActivityLike {
   public static final int INITIAL_COUNT = 0;
   public ForceStopController cleanManager;
   /**
    * onFinished and onTimeout do nothing once the stop button has set stopRequested, because
    * stopAndFinish has already run by then.
    */
   public ForceStopListener cleanListener = new ForceStopListener() {
      @Override
      public void onFinished() {
         ForceStopCleanActivity activity = ForceStopCleanActivity.this;
         if (activity.stopRequested) {
            return;
         }
         // With more than one app stopped a RefreshTask follows; with zero or one a StopTask does.
         // Both paths open the same result screen.
         if (activity.stoppedAppCount > 1) {
            ForceStopCleanActivity.finishAfterDelay(activity);
         } else {
            ForceStopCleanActivity.stopAndFinish(activity);
         }
      }

      @Override
      public void onTimeout() {
         ForceStopCleanActivity activity = ForceStopCleanActivity.this;
         if (activity.stopRequested) {
            return;
         }
         ForceStopCleanActivity.finishAfterDelay(activity);
      }

      @Override
      public void onAppStopped(AppEntry entry) {
         ForceStopCleanActivity activity = ForceStopCleanActivity.this;
         activity.stoppedAppCount++;
         // Adds the entry's sortOrder, the same value the app list multiplies by 1024 to show as
         // memory.
         activity.memoryFreedMb += (long) entry.sortOrder;
      }
   };
   /**
    * Comes from launch through the intent extras; the overlay shows it next to the stopped count.
    */
   public int totalAppsToBoost;
   public int stoppedAppCount;
   public long memoryFreedMb;
   public PowerBoostView boostView;
   public boolean stopRequested;

   static {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   public ForceStopCleanActivity() {
      this.stopRequested = false;
   }

   /**
    * The source activity is finished right after, so Back does not return to it, and the
    * transition runs with no animation.
    */
   public static void launch(Activity source, int totalApps) {
      Bundle bundle = new Bundle();
      bundle.putInt("total_apps_to_boost", totalApps);
      Intent intent = new Intent(source, ForceStopCleanActivity.class);
      intent.putExtras(bundle);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

      source.startActivity(intent);
      source.finish();
   }

   public static void finishAfterDelay(ForceStopCleanActivity activity) {
      // Takes the listener off the controller's list before posting the task. The result screen
      // opens at once, without waiting for the 700 ms delay to end.
      activity.cleanManager.listeners.remove(activity.cleanListener);
      (new Handler()).postDelayed(new RefreshTask(activity, 2), 700L);
      activity.showResult();
   }

   public static void stopAndFinish(ForceStopCleanActivity activity) {
      activity.cleanManager.listeners.remove(activity.cleanListener);
      (new Handler()).postDelayed(new StopTask(activity), 700L);
      activity.showResult();
   }

   /**
    * The title is only the stopped count as text, for example "4". This activity finishes as soon
    * as the result screen is started.
    */
   public final void showResult() {
      String title = String.valueOf(this.stoppedAppCount);
      String content = this.getString(R.string.im);
      Intent intent = new Intent(this, ResultActivity.class);
      intent.putExtra("title_result", title);
      intent.putExtra("content_result", content);
      this.startActivity(intent);
      this.finish();
   }

   /**
    * Removes the overlay only while it is attached, since WindowManager.removeView throws for a
    * view it does not hold. Any error is printed and ignored.
    */
   public final void removeBoostView() {
      try {
         if (this.boostView != null && this.boostView.isAttachedToWindow()) {
            WindowManager windowManager = (WindowManager)this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
               windowManager.removeView(this.boostView);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      this.setContentView(R.layout.a6);
      Bundle extras = this.getIntent().getExtras();
      // Without extras the total stays 0.
      if (extras != null) {
         this.totalAppsToBoost = extras.getInt("total_apps_to_boost");
      }

      this.boostView = new PowerBoostView(this);
      this.boostView.setTotalBoostedAppCount(this.totalAppsToBoost);
      this.boostView.setInteractionListener(new ForceStopInteractionListener(this));
      this.cleanManager = ForceStopController.getInstance();
      // The overlay is added only on a fresh start. After recreation the counters are restored,
      // the stop button is left inert and the pass goes on with the apps not yet stopped.
      if (savedState == null) {
         this.removeBoostView();
         int windowType;
         // API 26 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
         // older releases use TYPE_TOAST.
         if (Build.VERSION.SDK_INT >= 26) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
         } else {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
         }
         try {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, windowType, 262186, -1);
            params.gravity = 49;
            WindowManager windowManager = (WindowManager)this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
               // Removes any overlay still attached before adding it, so the same view is never
               // added twice. An add failure, such as a denied overlay permission, is printed and
               // the screen carries on without the overlay.
               this.removeBoostView();
               windowManager.addView(this.boostView, params);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         this.stoppedAppCount = savedState.getInt("stopped_app_count");
         this.memoryFreedMb = savedState.getLong("state_mb_freed");
         this.boostView.setInteractionListener(null);
      }
      // The controller is a singleton shared across instances, so guard against registering
      // twice. A recreated screen starts the pass again, since the previous one stopped it in
      // onDestroy.
      if (!this.cleanManager.listeners.contains(this.cleanListener)) {
         this.cleanManager.listeners.add(this.cleanListener);
      }
      (new Handler()).postDelayed(new StartTask(this, 2), 500L);

   }

   @Override
   public void onDestroy() {
      // Detaches the stop button first, then unregisters and shuts down the controller's executor,
      // so an unfinished pass is interrupted along with this screen. The overlay is removed last.
      this.boostView.setInteractionListener(null);
      this.cleanManager.listeners.remove(this.cleanListener);
      ExecutorService executor = this.cleanManager.executor;
      if (executor != null) {
         executor.shutdownNow();
      }
      this.cleanManager.target = null;
      this.cleanListener = null;
      this.removeBoostView();
      super.onDestroy();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // These counters are read back in onCreate when the activity is recreated.
      outState.putInt("stopped_app_count", this.stoppedAppCount);
      outState.putLong("state_mb_freed", this.memoryFreedMb);
      super.onSaveInstanceState(outState);
   }
}
