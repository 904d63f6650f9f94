/*
 * Controls the disturb mode: a switch icon mirrors the enabled flag in AppConfig, and a list shows
 * app notifications collected by MessengerNotificationService. initData sets up the presenter,
 * runs a one-time first-use task, attaches the adapter and registers a receiver for the "UI"
 * action; when notification-listener access is granted, it also binds the service. Once bound, the
 * service's appNotifications map is stored in appMap and passed to the presenter, both on
 * connection and on every "UI" broadcast. Turning the mode on needs listener access, which is
 * requested through system settings with request code 103; turning it off cancels notification 111
 * and runs a clean-up task over appMap.
 */
package com.privetor.sn.fpslienquan.features.disturb;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.services.MessengerNotificationService;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import io.reactivex.internal.operators.completable.CompletableCreate;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityDisturbBinding;
import unnamed.AndroidSchedulers;
import unnamed.AppConfig;
import unnamed.AppNotification;
import unnamed.BaseActivity;
import unnamed.DisableDisturbObserver;
import unnamed.DisableDisturbOnSubscribe;
import unnamed.DisturbItemListener;
import unnamed.DisturbNotificationAdapter;
import unnamed.DisturbPresenter;
import unnamed.DisturbPresenterImpl;
import unnamed.DisturbView;
import unnamed.FirstDisturbObserver;
import unnamed.FirstDisturbOnSubscribe;
import unnamed.IoScheduler;
import unnamed.MemoryUtils;

public class DisturbActivity extends BaseActivity implements DisturbView {

    public DisturbPresenter presenter;
    public DisturbNotificationAdapter adapter;
    /**
     * Set only in onServiceConnected; onDestroy uses it as the sign that the service is bound.
     */
    public MessengerNotificationService.LocalBinder serviceBinder;
    public List<AppNotification> appList;
    /**
     * Points at the service's own appNotifications map, reassigned on each connection or "UI"
     * broadcast.
     */
    public HashMap<String, AppNotification> appMap;
    public DisturbStateReceiver receiver;

    @Override
    public Object inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.af, null, false);
        // Same short-circuit pattern as in the other screens: missingId names the view whose
        // lookup is about to run, so the first null reaches the exception with that id.
        int missingId = R.id.cl_state;
        ConstraintLayout clState = view.findViewById(R.id.cl_state);
        if (clState != null) {
            missingId = R.id.iv_empty;
            AppCompatImageView ivEmpty = view.findViewById(R.id.iv_empty);
            if (ivEmpty != null) {
                missingId = R.id.iv_switch;
                AppCompatImageView ivSwitch = view.findViewById(R.id.iv_switch);
                if (ivSwitch != null) {
                    missingId = R.id.rv_parent;
                    RecyclerView rvParent = view.findViewById(R.id.rv_parent);
                    if (rvParent != null) {
                        missingId = R.id.toolbar;
                        ViewToolbar toolbar = view.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.tv_empty_content;
                            TextView tvEmptyContent = view.findViewById(R.id.tv_empty_content);
                            if (tvEmptyContent != null) {
                                return new ActivityDisturbBinding((ConstraintLayout) view, clState, ivEmpty, ivSwitch,
                                        rvParent, toolbar, tvEmptyContent);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ((ActivityDisturbBinding) binding).ivSwitch.setSelected(AppConfig.getInstance().isDisturbEnabled());
        /**
         * presenter
         */
        presenter = new DisturbPresenterImpl(this);

        /**
         * chưa từng show
         */
        if (AppConfig.getInstance().prefs.getBoolean("key_first_disturb", true)) {
            // Runs only while key_first_disturb is unset or true, since it is read with a default
            // of true.
            DisturbPresenterImpl presenterImpl = (DisturbPresenterImpl) presenter;
            Objects.requireNonNull(presenterImpl);
            AppConfig appConfig = AppConfig.getInstance();
            FirstDisturbOnSubscribe onSubscribe = new FirstDisturbOnSubscribe(this, appConfig);
            // The first-use work is FirstDisturbOnSubscribe over this activity and AppConfig,
            // chained with IoScheduler.INSTANCE, then the main-thread scheduler, then
            // FirstDisturbObserver wrapping the presenter.
            new CompletableCreate(onSubscribe).OOooooo(IoScheduler.INSTANCE).ooooooo(AndroidSchedulers.mainThread())
                    .Ooooooo(new FirstDisturbObserver(presenterImpl));
        }
        /**
         * data
         */

        adapter = new DisturbNotificationAdapter(this, appList);
        // Item events from the list go to DisturbItemListener, which is given this activity.
        adapter.itemListener = new DisturbItemListener(this);
        ((ActivityDisturbBinding) binding).rvParent.setAdapter(adapter);

        /**
         * receiver
         */
        receiver = new DisturbStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with the action "UI" reach DisturbStateReceiver, and onDestroy
        // unregisters it.
        intentFilter.addAction("UI");
        registerReceiver(receiver, intentFilter);

        /**
         * service
         */
        if (MemoryUtils.isNotificationListenerEnabled(this)) {
            Intent intent = new Intent(this, MessengerNotificationService.class);
            // The action is set to this class's name; onActivityResult builds the same intent.
            intent.setAction(DisturbActivity.class.getName());
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 103 is the request code that onClickEnable uses. Only listener access is checked, not
        // resultCode, so coming back from settings with access granted turns the mode on and binds
        // the service.
        if (requestCode == 103 && MemoryUtils.isNotificationListenerEnabled(this)) {
            AppConfig.getInstance().setDisturbEnabled(true);
            ((ActivityDisturbBinding) binding).ivSwitch.setSelected(AppConfig.getInstance().isDisturbEnabled());
            Intent intent = new Intent(this, MessengerNotificationService.class);
            intent.setAction(DisturbActivity.class.getName());
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    /**
     * Without listener access nothing is toggled: a toast shows and, 200 ms later on the main
     * looper, the notification-listener settings open for result 103.
     */
    public void onClickEnable(View view) {
        /**
         * enable
         */
        if (!MemoryUtils.isNotificationListenerEnabled(this)) {
            Toast.makeText(this, R.string.le, Toast.LENGTH_SHORT).show();

            (new Handler(Looper.getMainLooper())).postDelayed(() -> startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 103), 200);
            return;
        }

        // With access, the flag flips; for example, true becomes false, the switch is deselected
        // and the clean-up below runs.
        boolean enabled = !AppConfig.getInstance().isDisturbEnabled();
        AppConfig.getInstance().setDisturbEnabled(enabled);
        ((ActivityDisturbBinding) binding).ivSwitch.setSelected(AppConfig.getInstance().isDisturbEnabled());

        /**
         * Khi người dùng tắt chế độ
         * -> xoá thông báo
         */
        if (!AppConfig.getInstance().isDisturbEnabled() && presenter != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // 111 is the id of the notification cancelled when the mode is switched off.
            notificationManager.cancel(111);
            DisturbPresenterImpl presenterImpl = (DisturbPresenterImpl) presenter;
            Objects.requireNonNull(presenterImpl);
            // appMap stays null until the service connects, so before a connection the task is
            // given null.
            DisableDisturbOnSubscribe onSubscribe = new DisableDisturbOnSubscribe(this, appMap);
            new CompletableCreate(onSubscribe).OOooooo(IoScheduler.INSTANCE).ooooooo(AndroidSchedulers.mainThread())
                    .Ooooooo(new DisableDisturbObserver(presenterImpl));
        }
    }

    public void onClickSettings(View view) {
        // Opens the app-list screen, which saves its selection to KvStore when back is pressed
        // there.
        Intent intent = new Intent(this, ListDisturbActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // initData always registers the receiver, so it is non-null here once initData has
            // run.
            unregisterReceiver(receiver);
        }
        // The binding made in initData or onActivityResult is let go with the screen.
        if (serviceBinder != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the bound service to return a
            // MessengerNotificationService.LocalBinder.
            serviceBinder = (MessengerNotificationService.LocalBinder) service;
            appMap = serviceBinder.getService().appNotifications;
            if (presenter != null) {
                ((DisturbPresenterImpl) presenter).loadNotifications(appMap);
            }
        }

        // Nothing is cleared on disconnect, so serviceBinder and appMap keep their last values.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public class DisturbStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the service connects are ignored.
            if (serviceBinder != null) {
                appMap = serviceBinder.getService().appNotifications;
                if (presenter != null) {
                    ((DisturbPresenterImpl) presenter).loadNotifications(appMap);
                }
            }
        }
    }
}
