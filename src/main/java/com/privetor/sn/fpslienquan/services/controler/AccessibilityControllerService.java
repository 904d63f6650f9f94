/*
 * Shows a small draggable floating icon over other apps while it runs as a foreground service with
 * an ongoing notification. The notification's single action sends a broadcast to TurnOffReceiver.
 * onCreate sets up the notification first, then inflates the icon, adds it to the window manager
 * and attaches a DragTouchListener. The windowManager, layoutParams and binding fields stay on the
 * instance for helpers such as DragTouchListener and ServiceHelperImpl, which receive this
 * service. onDestroy clears the stored accessibility switch flag and removes both the icon and the
 * menu overlay.
 */
package com.privetor.sn.fpslienquan.services.controler;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.receiver.TurnOffReceiver;

import unnamed.KvStore;
import unnamed.ControllerBinding;
import unnamed.DragTouchListener;
import unnamed.MenuBinding;
import unnamed.ServiceCallback;
import unnamed.ServiceHelper;
import unnamed.ServiceHelperImpl;

public class AccessibilityControllerService extends Service implements ServiceCallback {
    public static final int DEFAULT_VALUE = 0;

    public ControllerBinding controllerBinding;
    public ServiceHelper serviceHelper;
    public MenuBinding menuBinding;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    /**
     * Returns null, so clients cannot bind to this service; it only runs when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    public void onCreate() {
        super.onCreate();
        this.serviceHelper = new ServiceHelperImpl(this);
        // On Android O and later the channel must exist before a notification posted to it is
        // shown, so it is created before the builder that uses the same channel id.
        final NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel("com.privetor.sn.fpslienquan", "com.privetor.sn.fpslienquan", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        // FLAG_UPDATE_CURRENT reuses one PendingIntent for request code 1011 across restarts, and
        // FLAG_IMMUTABLE stops the receiver intent from being altered by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                (int) 1011,
                new Intent(this, TurnOffReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.privetor.sn.fpslienquan");
        notificationBuilder.setSmallIcon(R.drawable.old2_dot);
        notificationBuilder.setContentTitle(this.getString(R.string.old2_assist_notify_title));
        notificationBuilder.setContentText(this.getString(R.string.old2_assist_notify_text));
        notificationBuilder.addAction(0, this.getString(R.string.old2_turn_off), pendingIntent);
        // Below O the service is not promoted to foreground; on those versions only the notify
        // call below shows the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForeground(1, notificationBuilder.build());
        }

        // Uses the same id 1 as startForeground, so on O and later this updates the foreground
        // notification rather than adding a second one.
        mNotificationManager.notify(1, notificationBuilder.build());
        View rootView = LayoutInflater.from(this).inflate(R.layout.old2_assist_controller, null, false);

        // i holds the id being looked up, so a missing view is reported by its resource name.
        int i = R.id.iv_icon;
        AppCompatImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout root must be a CardView or this cast throws ClassCastException.
        controllerBinding = new ControllerBinding((CardView) rootView, ivIcon);
        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        int type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        this.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner, so the icon first
        // appears at the left edge 100 pixels down; DragTouchListener can move it by changing
        // these params.
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;
        this.layoutParams.x = 0;
        this.layoutParams.y = 100;

        this.windowManager.addView(this.controllerBinding.root, this.layoutParams);
        try {
            this.controllerBinding.root.setOnTouchListener(new DragTouchListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Resets the stored switch even when view removal below fails, so the saved state no
        // longer reports the feature as on once the service stops.
        KvStore.getInstance().storage.putBoolean("key_switch_accessibility", false);
        // windowManager is null only if onCreate failed before assigning it, and then nothing was
        // added.
        if (windowManager != null) {
            // Each removal has its own try, so a failure on the icon still lets the menu be
            // removed. If menuBinding was never set, or its view was never added, the exception is
            // caught and logged.
            try {
                windowManager.removeView(controllerBinding.root);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                windowManager.removeView(menuBinding.root);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
