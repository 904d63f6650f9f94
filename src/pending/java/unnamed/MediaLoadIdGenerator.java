/*
 * Hands out load ids from a static AtomicLong shared by every instance and caller; the
 * constructors take load details but store none of them in fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaLoadIdGenerator {

    public static final AtomicLong idCounter = new AtomicLong();

    public MediaLoadIdGenerator(
            long loadTaskId,
            LoadSpec dataSpec,
            long elapsedRealtimeMs) {
        Uri uri = dataSpec.uri;
        Map<String, List<String>> responseHeaders = Collections.emptyMap();
    }

    public MediaLoadIdGenerator(
            long loadTaskId,
            LoadSpec dataSpec,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
    }

    public static long nextId() {
        // getAndIncrement returns the current value and then increments it atomically, so ids
        // start at 0 and no two calls get the same id, even across threads.
        return idCounter.getAndIncrement();
    }
}
