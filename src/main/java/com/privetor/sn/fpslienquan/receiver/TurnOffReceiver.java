/*
 * Stops the accessibility controller service whenever any broadcast reaches this receiver; the
 * intent's action and extras are never inspected.
 */
package com.privetor.sn.fpslienquan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privetor.sn.fpslienquan.services.controler.AccessibilityControllerService;

public class TurnOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, AccessibilityControllerService.class));
    }
}
