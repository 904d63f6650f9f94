/*
 * Full-screen overlay that tracks a force-stop pass: the count of apps stopped out of the total,
 * the label of the latest app, and its icon with fade animations. It registers boostListener with
 * the shared ForceStopController while attached and drops it when detached, so updates arrive only
 * while its views exist. Its stop button reaches the activity through the
 * ForceStopInteractionListener that the activity sets, and ends the pass.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.view.PowerBoostAppAnimation;

import unnamed.AppEntry;
import unnamed.ForceStopController;
import unnamed.ForceStopListener;

public class PowerBoostView extends FrameLayout {
   public InteractionListener interactionListener;
   public PowerBoostAppAnimation animationView;
   public int boostedAppCount;
   public int totalBoostedAppCount;
   public TextView boostedCountText;
   public TextView currentAppText;
   public ForceStopListener boostListener = new ForceStopListener() {
      @Override
      public void onFinished() {
      }

      @Override
      public void onTimeout() {
      }

      @Override
      public void onAppStopped(AppEntry entry) {
         ObjectAnimator fadeOut = ObjectAnimator.ofFloat(animationView.iconView, RelativeLayout.ALPHA, new float[]{1.0F, 0.0F});
         fadeOut.setDuration(500L);
         fadeOut.setStartDelay(0L);
         fadeOut.start();
         boostedAppCount++;
         updateCountText();
         currentAppText.setText(getContext().getString(R.string.oy) + "\t" + entry.label);
         PowerBoostAppAnimation animation = animationView;
         Drawable icon = entry.icon;
         animation.iconView.setImageDrawable(icon);
         ObjectAnimator fadeIn = ObjectAnimator.ofFloat(animationView.iconView, RelativeLayout.ALPHA, new float[]{0.0F, 1.0F});
         fadeIn.setDuration(500L);
         fadeIn.setStartDelay(100L);
         fadeIn.start();
      }
   };

   public PowerBoostView(Context context) {
      super(context);
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Clearing the children first means a repeat attach rebuilds a single layout instead of
      // stacking a second copy. The view lookups below must run after inflate.
      this.removeAllViews();
      inflate(this.getContext(), R.layout.el, this);
      this.boostedCountText = (TextView)this.findViewById(R.id.txt_boosted_app_count);
      this.currentAppText = (TextView)this.findViewById(R.id.txt_current_app);
      this.animationView = (PowerBoostAppAnimation)this.findViewById(R.id.power_boost_app_circle_animation);
      this.findViewById(R.id.btn_stop).setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            ForceStopCleanActivity activity;
            // With no listener set, as after recreation, the button does nothing. Setting
            // stopRequested before stopAndFinish makes the activity ignore any later finish or
            // timeout.
            if (interactionListener != null) {
               activity = ((ForceStopInteractionListener)interactionListener).activity;
               activity.stopRequested = true;
               ForceStopCleanActivity.stopAndFinish(activity);
            }
         }
      });
      this.updateCountText();
      this.setBackgroundColor(ContextCompat.getColor(this.getContext(), android.R.color.white));
      ForceStopController controller = ForceStopController.getInstance();
      // The controller is a singleton, so this check keeps a single registration across repeated
      // attaches.
      if (!controller.listeners.contains(this.boostListener)) {
         controller.listeners.add(this.boostListener);
      }
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      ForceStopController.getInstance().listeners.remove(this.boostListener);
   }

   public final void updateCountText() {
      // Fills the format string with the two counts, for example 3 and 10. It needs
      // boostedCountText, so it works only after onAttachedToWindow.
      this.boostedCountText.setText(this.getResources().getString(R.string.oz, new Object[]{this.boostedAppCount, this.totalBoostedAppCount}));
   }

   public void setInteractionListener(InteractionListener listener) {
      this.interactionListener = listener;
   }

   /**
    * Read by updateCountText. The activity sets it before the view is attached, so the first count
    * already shows the total.
    */
   public void setTotalBoostedAppCount(int count) {
      this.totalBoostedAppCount = count;
   }

   public interface InteractionListener {
   }
}
