/*
 * Listens to posted notifications and, when the feature is enabled in config, intercepts
 * clearable, non-ongoing notifications from packages on the filter list. Each intercepted
 * notification is cancelled from the shade, turned into an item from its extras, and prepended to
 * a per-package group in an in-memory map. After each stored item the whole map is saved through
 * MemoryUtils and a "UI" broadcast is sent so a screen can reload. onBind returns the local binder
 * only for DisturbActivity's action.
 */
package com.privetor.sn.fpslienquan.services;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.privetor.sn.fpslienquan.features.disturb.DisturbActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppNotificationGroup;
import unnamed.FilterEntry;
import unnamed.MemoryUtils;
import unnamed.NotificationItem;

public class MessengerNotificationService extends NotificationListenerService {

    public final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds the listener with its own action, so that path must still reach
        // super.onBind; only an intent whose action equals DisturbActivity's class name gets the
        // local binder.
        return DisturbActivity.class.getName().equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Keyed by package name; starts empty for each service instance and is filled only by
     * onNotificationPosted.
     */
    public final HashMap<String, AppNotificationGroup> appNotifications = new HashMap<>();

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
        if (!AppConfig.getInstance().isNotificationEnabled()) {
            return;
        }

        // Ongoing or non-clearable notifications, such as foreground-service notices, are left
        // untouched.
        if (!statusBarNotification.isClearable() || statusBarNotification.isOngoing()) {
            return;
        }
        AppConfig appConfig = AppConfig.getInstance();
        // Look through the filter list for the posting package
        FilterEntry filterEntry = new FilterEntry();
        // The probe carries only the package name; matching relies on FilterEntry.equals comparing
        // it with each configured entry.
        filterEntry.packageName = statusBarNotification.getPackageName();

        boolean matches = false;
        // Check for any matches
        for (FilterEntry entry : appConfig.getFilterList()) {
            if (entry.equals(filterEntry)) {
                matches = true;
                break;
            }
        }
        if (!matches) {
            return;
        }
        // Cancelling happens before extraction, so a matching notification disappears even when no
        // item is recorded for it.
        cancelNotification(statusBarNotification.getKey());

        String packageName = statusBarNotification.getPackageName();
        AppNotificationGroup appNotificationGroup = appNotifications.get(packageName);
        // A group is created on the first match for a package; if the lookup fails, the group
        // keeps a null icon and label but is still used.
        if (appNotificationGroup == null) {
            appNotificationGroup = new AppNotificationGroup();
            appNotificationGroup.packageName = packageName;
            PackageManager pm = getPackageManager();
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                String appName = (String) pm.getApplicationLabel(applicationInfo);
                Drawable icon = pm.getApplicationIcon(packageName);
                appNotificationGroup.icon = icon;
                appNotificationGroup.label = appName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        Notification notification = statusBarNotification.getNotification();
        String sender = statusBarNotification.getPackageName();
        NotificationItem item = null;
        Bundle extras = notification.extras;

        String templete = (String) extras.getCharSequence(Notification.EXTRA_TEMPLATE);
        // MediaStyle notifications produce no item: they are cancelled but never recorded.
        if (templete != null && templete.contains("MediaStyle")) {
        } else {
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence content = extras.getCharSequence(Notification.EXTRA_TEXT);
            CharSequence subContent = extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
            CharSequence bigContent[] = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            CharSequence messages[] = extras.getCharSequenceArray(Notification.EXTRA_MESSAGES);
            CharSequence bigText[] = {extras.getCharSequence(Notification.EXTRA_BIG_TEXT)};
            CharSequence ticker = notification.tickerText;
            // Notifications without a title are likewise dropped after cancellation.
            if (title != null) {
                // Treated as a group conversation when a ticker text exists and priority is at
                // least PRIORITY_HIGH (1), or always for com.whatsapp.
                boolean isGroup = !TextUtils.isEmpty(ticker) && notification.priority >= Notification.PRIORITY_HIGH;
                isGroup = sender.equals("com.whatsapp") || isGroup;
                if (content != null) {
                    item = MemoryUtils.createItem(title, sender, content, notification.when, notification.contentIntent, isGroup);
                } else {
                    // Body fallback order is summary text, then the first inbox line, the first
                    // message, and finally big text; bigText is a one-element array that may hold
                    // null, so text can still be null.
                    CharSequence text = subContent;
                    if (subContent == null) {
                        if (bigContent != null && bigContent.length > 0) {
                            text = bigContent[0];
                        } else if (messages != null && messages.length > 0) {
                            text = messages[0];
                        } else if (bigText != null && bigText.length > 0) {
                            text = bigText[0];
                        }
                    }

                    item = MemoryUtils.createItem(title, sender, text, notification.when, notification.contentIntent, isGroup);
                }
            }
        }
        if (item == null) {
            return;
        }

        // An existing list is reused; inserting at index 0 keeps the newest item first, and count
        // is then refreshed to the list size.
        List<NotificationItem> items = appNotificationGroup.items;
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(0, item);
        appNotificationGroup.items = items;
        appNotificationGroup.count = items.size();

        // The put matters for newly created groups; existing groups are already in the map under
        // the same key.
        appNotifications.put(appNotificationGroup.packageName, appNotificationGroup);
        // Save changes
        MemoryUtils.save(this, appNotifications);
        // Build intent and broadcast information about new notification to UI
        Intent intent = new Intent();
        // No component or package is set, so any receiver registered for action "UI" gets this
        // broadcast.
        intent.setAction("UI");
        sendBroadcast(intent);
    }

    public class LocalBinder extends Binder {

    }
}
