// Library branches and dead cases cut from ActionRouter.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 10 of the first commit
import android.database.Cursor
import android.net.Uri

// from line 18 of the first commit
import android.util.Log
import android.view.Display

// from line 62 of the first commit
    // uri and headers are ignored.
    override fun getSources(uri: Uri?, headers: MutableMap<String, List<String?>>?): Array<MediaExtractor> {
        return createSources()
    }

    override fun addToBuffer(handler: EventHandler) {
        val proxy = source as EventProxy
        // The lock on the proxy makes the disabled check, the queueing and the registration one
        // step against other threads. The handler is both queued and passed to the current
        // delegate.
        synchronized(proxy) {
            // Handlers registered while disabled are kept for later replay.
            if (proxy.delegate is DisabledEventSource) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.delegate.addToBuffer(handler)
        }
    }

    override fun collectFileSizes(callback: SuccessCallback) {

// from line 149 of the first commit
    override fun apply(p0: Any?): Any? {
        val cursor = p0 as Cursor
        val store = source as EventStore
        // Column 0 must hold an int id and column 1 a string time. Each row is reported as dropped
        // after max retries. The cursor is not closed here.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val time = cursor.getString(1)
            store.reportEvent(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, time)
        }
        return null
    }

    override fun then(p0: Any?): Task<Any?> {
        return (source as SettingsLoader).queryProductDetails()
    }

    override fun onResultsReady(result: Target, details: MutableList<*>?) {

// from line 176 of the first commit
    override fun createSources(): Array<MediaExtractor> {
        val format = source as com.google.android.exoplayer2.l
        val decoderFactory = DecoderFactory.DEFAULT
        // Always a single extractor: it decodes when the factory supports the format and falls
        // back otherwise.
        return arrayOf<MediaExtractor>(
            if (decoderFactory.supportsFormat(format)) DecodingExtractor(
                decoderFactory.createDecoder(format),
                format
            ) else com.google.android.exoplayer2.source.c.a(format)
        )
    }

    // For index 26 the result is true whenever the task succeeded, whether or not the report file
    // was deleted, and false when it failed. Every other index forwards the outcome to the
    // TaskCompletionSource.
    override fun then(task: Task<Any?>): Any? {
        return when (index) {
            26 -> {
                if (task.isSuccessful) {
                    val report = task.result as CrashReport
                    report.sessionId()
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file = report.reportFile()
                    if (file.delete()) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        file.path
                    }
                    true
                } else {
                    task.exception
                    false
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val completion = source as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // trySet* leaves an already completed source unchanged instead of throwing.
                    completion.trySetResult(task.result)
                } else {
                    completion.trySetException(task.exception!!)
                }
                null
            }
        }
    }


// from line 337 of the first commit
    }

    override fun adjustTimestamp(frameTime: Long): Long {
        return (source as Scheduler).computeTimestamp(frameTime)

// from line 358 of the first commit
    // Example: at 60 Hz the interval is 16,666,666 ns and the deadline, 80% of it, is 13,333,332
    // ns. Multiplying before dividing keeps integer precision.
    override fun updateFrameTiming(display: Display?) {
        if (display != null) {
            val intervalNanos = (1E9 / display.refreshRate).toLong()
            (source as TimingSnapshot).frameDuration = intervalNanos
            (source as TimingSnapshot).frameDeadline = intervalNanos * 80 / 100
        } else {
            // No display: frame timing is unknown.
            (source as TimingSnapshot).frameDuration = -9223372036854775807L
            (source as TimingSnapshot).frameDeadline = -9223372036854775807L
        }
    }}

