/*
 * Runs as an accessibility service that, while ForceStopController reports a boost in progress,
 * clicks the force-stop button on each Settings screen that opens and then the confirming button
 * of the dialog that follows. Button text is looked up in three places, in order: the Settings
 * app's own string resources, then the bundled local_lang.json keyed by language, then fixed view
 * ids. A successful dialog click counts down the current task's latch. The service also publishes
 * itself in a static field, keeps a running flag in KvStore, and on interrupt shuts down the
 * controller's executor.
 */
package com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import unnamed.ForceStopController;
import unnamed.KvStore;

public class ForceStopService extends AccessibilityService {

    // The connected service, so the old assistive button (AccessibilityControllerService) can run global actions.
    public static ForceStopService instance;

    /**
     * Checked on every event, and again before the latch is counted down, so that nothing is
     * clicked outside a boost run.
     */
    public ForceStopController boostManager = ForceStopController.getInstance();

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * service, so the delayed dialog task runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Holds only the latest delayed dialog click, so a burst of dialog events leads to one click
     * attempt.
     */
    public Runnable pendingDialogTask;

    /**
     * stopLabel and okLabel are filled from local_lang.json only when the earlier lookups fail.
     * They persist across events, so the dialog step's okLabel is whatever an earlier screen event
     * left there.
     */
    public String stopLabel;

    public String okLabel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Raised here and lowered in onDestroy, so KvStore tracks the service's lifetime.
        KvStore.getInstance().setServiceRunning(true);
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown so static callers stop reaching a destroyed service.
        instance = null;
        KvStore.getInstance().setServiceRunning(false);
        super.onDestroy();
    }

    @Override
    public void onInterrupt() {
        ForceStopController manager = ForceStopController.getInstance();
        ExecutorService executor = manager.executor;
        if (executor != null) {
            // Interrupts work already running, not just queued work, and then the controller's
            // task is dropped.
            executor.shutdownNow();
        }
        manager.currentTask = null;
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        instance = this;

    }


    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only window-state changes are handled, which is when a new screen or dialog appears;
        // other event types are ignored.
        if (AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED != event.getEventType()) {
            return;
        }

        if (!this.boostManager.isBoostProcessInProgress()) {
            return;
        }

        final AccessibilityNodeInfo source = event.getSource();

        if (source == null) {
            return;
        }

        // A class name containing "Dialog" marks the confirmation dialog. Any other window is
        // treated as the app-info screen that holds the force-stop button.
        if (!event.getClassName().toString().contains("Dialog")) {
            // Each lookup returns null when the Settings string is absent, so every search is
            // guarded. An empty result moves the search on to the next source.
            String strForceStop = getSettingsString("force_stop");
            List<AccessibilityNodeInfo> nodes = null;
            if (strForceStop != null) {
                nodes = source.findAccessibilityNodeInfosByText(strForceStop);
            }

            if (nodes == null || nodes.size() < 1) {
                strForceStop = getSettingsString("common_force_stop");
                if (strForceStop != null) {
                    nodes = source.findAccessibilityNodeInfosByText(strForceStop);
                }
            }

            if (nodes == null || nodes.size() < 1){
                JSONObject data = new JSONObject();

                try {
                    // available() is taken as the full asset size, and the whole file is read in
                    // one call.
                    InputStream is = getApplicationContext().getAssets().open("local_lang.json");
                    BufferedInputStream bis = new BufferedInputStream(is);
                    int size = bis.available();
                    byte[] buffer = new byte[size];
                    bis.read(buffer);
                    bis.close();

                    String allJson = new String(buffer, "UTF-8");
                    data = new JSONObject(allJson);
                } catch (Exception e ) {
                    e.printStackTrace();
                }

                // The JSON holds "stop" and "ok" objects keyed by language code. With the default
                // locale's language missing, the labels fall back to "FORCE STOP" and "OK", and
                // okLabel is upper-cased.
                if (data.has("stop")) {
                    String lang = Locale.getDefault().getLanguage();

                    try {
                        JSONObject langStop = data.getJSONObject("stop");
                        JSONObject langOk = data.getJSONObject("ok");

                        this.stopLabel = langStop.has(lang) ? langStop.getString(lang) : "FORCE STOP";
                        this.okLabel = langOk.has(lang) ? langOk.getString(lang).toUpperCase() : "OK";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // If the JSON had no "stop" entry, stopLabel keeps whatever an earlier event set.
                nodes = source.findAccessibilityNodeInfosByText(this.stopLabel);
            }

            if (nodes == null || nodes.size() < 1) {
                // The force-stop button's view id depends on the platform level: right_button from
                // SDK 23, left_button below it.
                if (Build.VERSION.SDK_INT >= 23) {
                    nodes = source.findAccessibilityNodeInfosByViewId("com.android.settings:id/right_button");
                } else {
                    nodes = source.findAccessibilityNodeInfosByViewId("com.android.settings:id/left_button");
                }
            }

            if (nodes != null && nodes.size() > 0) {
                // Only the first match is clicked.
                AccessibilityNodeInfo button = nodes.get(0);
                button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
        }
        // Force stop dialog (class) event
        else {
            // Cancels any task still waiting, so only the newest dialog event triggers a click.
            handler.removeCallbacks(pendingDialogTask);
            pendingDialogTask = new Runnable() {
                @Override
                public void run() {
                    // Stays false unless a matching node's click action returns true.
                    boolean nodePerformed = false;

                    String strDlgOk = getSettingsString("dlg_ok");
                    List<AccessibilityNodeInfo> nodes = null;
                    if (strDlgOk != null) {
                        nodes = source.findAccessibilityNodeInfosByText(strDlgOk.toUpperCase());
                    }

                    // Each fallback below runs only while no button has been found yet
                    boolean notFound = nodes == null || nodes.size() < 1;

                    if (notFound) {
                        strDlgOk = getSettingsString("yes");
                        if (strDlgOk != null) {
                            nodes = source.findAccessibilityNodeInfosByText(strDlgOk.toUpperCase());
                        }
                        notFound = nodes == null || nodes.size() < 1;
                    }

                    if (notFound) {
                        nodes = source.findAccessibilityNodeInfosByText(okLabel);
                        notFound = nodes == null || nodes.size() < 1;
                    }

                    if (notFound) {
                        // android:id/button1 is the positive button of a standard alert dialog,
                        // tried last.
                        nodes = source.findAccessibilityNodeInfosByViewId("android:id/button1");
                    }

                    if (nodes != null && nodes.size() > 0) {
                        nodePerformed = nodes.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);
                    }

                    // The boost may have ended during the delay, so it is checked again before the
                    // latch is released.
                    if (nodePerformed && boostManager.isBoostProcessInProgress()) {
                        boostManager.currentTask.latch.countDown();
                    }
                }
            };
            // The click runs one second after the latest dialog event.
            handler.postDelayed(pendingDialogTask, 1000);
        }

    }

    /**
     * Get a string from Settings
     */
    public final String getSettingsString(String ID) {
        // Example of a missing string: getIdentifier returns 0 for an unknown ID, getString(0)
        // throws Resources.NotFoundException, the catch swallows it, and null is returned.
        try {
            // CONTEXT_IGNORE_SECURITY lets the service read the Settings app's own
            // localized strings so the text matches what is shown on screen.
            Context settingsContext = this.createPackageContext("com.android.settings", Context.CONTEXT_IGNORE_SECURITY);
            if (settingsContext != null) {
                Resources res = settingsContext.getResources();
                int stringResourceId = res.getIdentifier(ID, "string", "com.android.settings");
                return res.getString(stringResourceId);
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ignored) {
        }

        return null;
    }

}
