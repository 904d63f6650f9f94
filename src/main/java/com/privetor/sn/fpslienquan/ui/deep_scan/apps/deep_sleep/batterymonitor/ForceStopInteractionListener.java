/*
 * Carries the ForceStopCleanActivity that PowerBoostView's stop button ends; it declares no
 * callbacks of its own.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

public class ForceStopInteractionListener implements PowerBoostView.InteractionListener {
   public final ForceStopCleanActivity activity;

   public ForceStopInteractionListener(ForceStopCleanActivity activity) {
      this.activity = activity;
   }
}
