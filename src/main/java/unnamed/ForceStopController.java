package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the hibernate (force-stop) pass over pendingApps: for each app it opens the app's settings
 * page and waits until the accessibility ForceStopService has pressed Force stop and confirmed
 * (it counts currentTask.latch down), then tells the listeners.
 */
public class ForceStopController {
    /** How long one app may take before the run gives up. */
    public static final long APP_TIMEOUT_SECONDS = 10;

    private static ForceStopController instance;

    public final List<ForceStopListener> listeners = new CopyOnWriteArrayList<>();
    public List<AppEntry> pendingApps = new ArrayList<>();
    public ExecutorService executor;
    public Context target;
    public volatile Task currentTask;

    public static synchronized ForceStopController getInstance() {
        if (instance == null) {
            instance = new ForceStopController();
        }
        return instance;
    }

    /** The app whose Force stop is awaited, and the latch the service releases. */
    public static class Task {
        public final AppEntry app;
        public final CountDownLatch latch = new CountDownLatch(1);

        public Task(AppEntry app) {
            this.app = app;
        }
    }

    public boolean isBoostProcessInProgress() {
        return currentTask != null;
    }

    /** Starts the pass from the given screen; stopping it is executor.shutdownNow(). */
    public void start(Context context) {
        target = context;
        final List<AppEntry> apps = new ArrayList<>(pendingApps);
        final Handler main = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                for (AppEntry app : apps) {
                    Context from = target;
                    if (from == null) {
                        return;
                    }
                    Task task = new Task(app);
                    currentTask = task;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    from.startActivity(intent);
                    if (!task.latch.await(APP_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                        currentTask = null;
                        main.post(() -> {
                            for (ForceStopListener listener : listeners) listener.onTimeout();
                        });
                        return;
                    }
                    // A pass started again after the screen is recreated skips the apps already stopped.
                    pendingApps.remove(app);
                    main.post(() -> {
                        for (ForceStopListener listener : listeners) listener.onAppStopped(app);
                    });
                }
                currentTask = null;
                main.post(() -> {
                    for (ForceStopListener listener : listeners) listener.onFinished();
                });
            } catch (InterruptedException e) {
                currentTask = null;
            }
        });
    }
}
