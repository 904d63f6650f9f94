/*
 * Establishes a VPN interface that routes all IPv4 traffic and the 2000::/3 IPv6 range, while
 * excluding every installed app except the one named in the start intent, so only that app's
 * traffic enters the tunnel. Each start that carries a package name rebuilds the builder,
 * establishes a new interface and then closes the previous one. A stop extra closes the interface
 * and ends the service. A foreground notification titled with the app's label has a close action
 * that broadcasts to the booster receiver. The current descriptor is held in a field and closed
 * again in onDestroy.
 */
package com.privetor.sn.fpslienquan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.receiver.GameBoosterReceiver;

import java.io.IOException;
import java.util.List;

import unnamed.AppConfig;
import unnamed.NotificationBuilder;

public class GameBoosterVpn extends VpnService {

    /**
     * Descriptor of the current tunnel; null before the first establish. It is replaced on every
     * rebuild and closed on stop and on destroy.
     */
    public ParcelFileDescriptor vpnInterface;
    /**
     * Package kept inside the tunnel; both the notification title and createVpnBuilder read it, so
     * it must be set before either runs.
     */
    public String targetPackage;

    public final void showNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String CHANNEL_ID = getString(R.string.b3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.eo);
        // The default title formats b5 with the session name and an empty app name; it stays in
        // use when no package is set or the package's label cannot be found.
        String title = getString(R.string.b5, getString(R.string.b3), "");
        if (!TextUtils.isEmpty(targetPackage)) {
            PackageManager pm = getPackageManager();
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(targetPackage, 0);
                String appName = String.valueOf(pm.getApplicationLabel(applicationInfo));
                title = getString(R.string.b5, getString(R.string.b3), appName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        remoteViews.setTextViewText(R.id.tv_app_name, title);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cx);
        Intent intentReceiver = new Intent(this, GameBoosterReceiver.class);
        intentReceiver.putExtra("extra_global", true);
        // Request code 222 and the receiver component are shared with ServiceRealTime's close
        // action; extras do not distinguish PendingIntents, so with FLAG_UPDATE_CURRENT whichever
        // service builds last sets the extras both notifications deliver.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(this, 222, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_close, pendingIntent);
        NotificationBuilder mBuilder = new NotificationBuilder(this, CHANNEL_ID);
        mBuilder.notification.icon = R.drawable.i_;
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(getString(R.string.kp));
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.contentView = remoteViews;
        mBuilder.addAction(R.drawable.cx, "Close", pendingIntent);
        // Marked ongoing so the notification cannot be swiped away while the tunnel is up.
        mBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        mBuilder.build();
        if (Build.VERSION.SDK_INT >= 23) {
            mBuilder.color = getResources().getColor(R.color.fc, null);
        }

        // Posting id 10 and then starting foreground with id 10 leaves a single notification,
        // which startForeground takes over on API 26 and later.
        notificationManager.notify(10, mBuilder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(10, mBuilder.build());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Shown at creation, before any start command, so the title has no app name yet because
        // targetPackage is still null.
        showNotification();
    }


    @Override
    public void onDestroy() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The intent can be null when the system restarts the service; the resulting exception
            // is caught by the outer try, and nothing else runs.
            targetPackage = intent.getStringExtra("k_extra_pakagename");
            if (!TextUtils.isEmpty(targetPackage)) {
                showNotification();

                Builder builder = createVpnBuilder();
                try {
                    // The old interface is closed only after the new one is established. If
                    // establish throws, the field keeps the old descriptor. If establish returns
                    // null because VPN consent is missing, the field becomes null and the old
                    // tunnel is still closed.
                    ParcelFileDescriptor previous = vpnInterface;
                    vpnInterface = builder.establish();
                    if (previous != null) {
                        previous.close();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                        // Declaring the active network as the underlying one lets the system
                        // derive the VPN's connectivity and metering from the real network; this
                        // step is skipped when no network is active.
                        Network activeNetwork = manager == null ? null : manager.getActiveNetwork();
                        if (activeNetwork != null) {
                            setUnderlyingNetworks(new Network[]{activeNetwork});
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Checked after any rebuild, so an intent carrying both a package and the stop extra
            // establishes the tunnel and then closes it at once.
            boolean shouldStopService = intent.getBooleanExtra("k_extra_stop_service", false);
            if (shouldStopService) {
                if (vpnInterface != null) {
                    try {
                        vpnInterface.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // stopForeground(true) removes the notification before stopSelf ends the service
                // and triggers onDestroy.
                stopForeground(true);
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final Builder createVpnBuilder() {
        Builder builder = new Builder();
        builder.setSession(getString(R.string.b3));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // From API 29 the VPN's metered flag mirrors the active network instead of the
            // default, which treats such VPNs as metered.
            builder.setMetered(cm != null && cm.isActiveNetworkMetered());
        }
        builder.addAddress(AppConfig.getInstance().prefs.getString("k_vpn_v4", "10.1.10.1"), 32);
        builder.addAddress("fd00:1:fd00:1:fd00:1:fd00:1", 128);
        builder.addRoute("0.0.0.0", 0);
        builder.addRoute("2000::", 3);
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> installedPackages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        // Route only the target app through the VPN
        for (ApplicationInfo packageInfo : installedPackages) {
            // Every other package is disallowed; when targetPackage is null no name matches, so
            // every installed app is excluded.
            if (packageInfo.packageName.equals(targetPackage)) {
                continue;
            }
            try {
                // A package removed between the listing and this call throws
                // NameNotFoundException; the exception is logged and the loop moves on.
                builder.addDisallowedApplication(packageInfo.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return builder;
    }
}
