/*
 * Declares a broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is
 * accepted and ignored.
 */
package com.privetor.sn.fpslienquan.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallPhoneReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
