// Stand-in for PRDownloader's DefaultExecutorSupplier (library not served): downloads run on a small
// background pool, callbacks are delivered on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultThreadPools {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor defaultExecutor = mainHandler::post;
    public final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);
}
