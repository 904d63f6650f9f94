// Stand-in for PRDownloader's DownloadRequestQueue (library not served): the downloads in progress,
// by id. MainApplication calls initialize() once; DownloadTask adds itself and removes itself when done.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadQueue {
    private static DownloadQueue instance;

    public final Map<Integer, Object> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new DownloadQueue();
        }
    }

    public static DownloadQueue getInstance() {
        initialize();
        return instance;
    }

    /** Registers a task and returns its id. */
    public int add(Object task) {
        int id = nextId.getAndIncrement();
        tasks.put(id, task);
        return id;
    }
}
