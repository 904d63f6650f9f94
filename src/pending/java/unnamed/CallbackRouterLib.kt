// Library branches and dead cases cut from CallbackRouter.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 34 of the first commit
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.l
import com.google.android.exoplayer2.q
import com.google.android.exoplayer2.v
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.c
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.encoders.EncodingException

// from line 47 of the first commit
import io.reactivex.internal.operators.completable.CompletableObserveOn

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// from line 99 of the first commit
                // Settings2.instance is created lazily here and in the other branches, so the
                // first caller creates the singleton.

// from line 102 of the first commit
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2()
                }

                val settings = Settings2.instance!!
                val gameBoosters = settings.gameBoosters

// from line 124 of the first commit
    /**
     * Returns 1 if the decoder supports the format, 0 if it does not, and -1 if the decoder query
     * itself fails.
     */
    override fun OOooooo(value: Any?): Int {
        val format = target as l
        val decoderInfo = value as c

        return try {
            if (decoderInfo.ooOoooo(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }

// from line 139 of the first commit
    override fun onComplete() {
        (target as BindableData).bind()
    }

    override fun dispatchAction(value: Any?) {

// from line 363 of the first commit
    override fun onEvent(value: Any?) {
        when (mode) {
            22 -> {
                val player = target as q
                val eventFlags = value as v.b
                eventFlags.onMediaMetadataChanged(player)
            }

            else -> {
                val transferListener = target as PlaybackEventListener.EventInfo
                (value as PlaybackEventListener).onPlaybackEvent(transferListener)
            }
        }
    }

    /**
     * Mode 20 uploads a request and maps each failure to a status code. Any other mode marks the
     * events in the cursor as dropped.
     */
    override fun apply(value: Any?): Any? {
        return when (mode) {
            20 -> {
                val router = target as TransportUploader
                val request = value as TransportUploader.UploadRequest

                TransportLog.info("CctTransportBackend", "Making request to: %s", request.url)

                val url = request.url

                val connection = url.openConnection() as HttpURLConnection

                // Connecting can take up to 30 seconds. The read timeout comes from the uploader.
                connection.connectTimeout = 30000

                connection.readTimeout = router.readTimeout

                connection.doOutput = true
                // Redirects are not followed here. A 301, 302 or 307 comes back to the caller with
                // its Location, so the caller decides whether to retry.
                connection.instanceFollowRedirects = false

                connection.requestMethod = "POST"

                connection.setRequestProperty(
                    "User-Agent",
                    String.format(
                        "datatransport/%s android/",
                        "3.1.5",
                    ),
                )
                // The body is gzip-compressed JSON, and a gzip response is accepted too.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")

                // The API key header is sent only when the request has a key.
                if (request.apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", request.apiKey)
                }

                // Failures while opening or writing the body are not thrown. They come back as
                // synthetic responses: 500 for a connection problem, 400 for an encoding problem.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipOutputStream ->
                            val writer = OutputStreamWriter(gzipOutputStream)
                            (router.dataEncoder as JsonRequestEncoder).encode(request.payload, BufferedWriter(writer))
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return TransportUploader.UploadResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return TransportUploader.UploadResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return TransportUploader.UploadResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return TransportUploader.UploadResponse(400, null, 0L)
                }

                val responseCode: Int = connection.responseCode
                TransportLog.info("CctTransportBackend", "Status Code: %d", responseCode)

                val contentType: String? = connection.getHeaderField("Content-Type")
                TransportLog.debug("CctTransportBackend", "Content-Type: %s", contentType)

                val contentEncoding: String? = connection.getHeaderField("Content-Encoding")
                TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", contentEncoding)

                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                    responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                    responseCode == 307
                ) {
                    val location: String? = connection.getHeaderField("Location")
                    TransportUploader.UploadResponse(responseCode, URL(location), 0L)
                } else {
                    // Any status other than a redirect or 200 returns with no body read and a wait
                    // of 0.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        TransportUploader.UploadResponse(responseCode, null, 0L)
                    } else {
                        val inputStream = connection.inputStream

                        inputStream.use { stream ->
                            val inputStream2: InputStream =
                                if ("gzip" == contentEncoding) {
                                    GZIPInputStream(stream)
                                } else {
                                    stream
                                }

                            val parallelFetchDecision: Long =
                                inputStream2
                                    .use {
                                        val reader = InputStreamReader(inputStream2)
                                        (ResponseParser.parse(BufferedReader(reader)) as ParsedResponse).waitMillis
                                    }

                            // The parsed waitMillis value becomes the response's third field.
                            TransportUploader.UploadResponse(responseCode, null, parallelFetchDecision)
                        }
                    }
                }
            }

            else -> {
                val reader = target as EventStore
                val cursor = value as Cursor

                // Column 0 holds the event id and column 1 its info string. Every row is marked as
                // dropped because it is too old. The cursor is consumed from its current position
                // to the end.
                while (cursor.moveToNext()) {
                    val rawLogEventId: Int = cursor.getInt(0)
                    val logEventInfo: String? = cursor.getString(1)

                    reader.markEventDropped(
                        rawLogEventId,
                        LogEventDropped.Reason.MESSAGE_TOO_OLD,
                        logEventInfo,
                    )
                }

                null
            }
        }
    }

    override fun submitCrashReports(provider: ComponentProvider) {
        val firebaseCrashlytics = target as AnalyticsBridge

        val logTag = "FirebaseCrashlytics"
        Log.isLoggable(logTag, 3)

        val analyticsDeferredProxy = provider.get() as AnalyticsConnection

        val forwarder = EventForwarder(analyticsDeferredProxy, 7)

        val analyticsReceiver = AnalyticsReceiver()

        // The listener is registered under "clx" first. Only if that returns null is "crash"
        // tried.
        val firebaseAnalyticsListener = analyticsDeferredProxy.registerListener(
            "clx",
            analyticsReceiver,
        )
            ?: run {
                Log.isLoggable(logTag, 3)
                analyticsDeferredProxy.registerListener("crash", analyticsReceiver)
            }

        // If neither registration succeeds, no breadcrumb or event queues are wired up.
        if (firebaseAnalyticsListener != null) {
            Log.isLoggable(logTag, 3)

            val transformedLogQueue = BreadcrumbCollector()
            // Events are handed to the forwarder through a logger with a 500 ms timeout.
            val deferredLogQueue = TimedEventLogger(forwarder, 500, TimeUnit.MILLISECONDS)

            // Pending receivers are moved and all four fields are set under one lock on the
            // target. Other code holding the same lock sees either none of the change or all of
            // it.
            synchronized(firebaseCrashlytics) {
                for (receiver in firebaseCrashlytics.pendingReceivers) {
                    transformedLogQueue.register(receiver)
                }
                analyticsReceiver.breadcrumbHandler = transformedLogQueue
                analyticsReceiver.eventLogger = deferredLogQueue
                firebaseCrashlytics.breadcrumbSource = transformedLogQueue
                firebaseCrashlytics.eventLogger = deferredLogQueue
            }
        }
    }


// from line 586 of the first commit
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2()
                }

                val settings = Settings2.instance!!
                val gameBoosters = settings.gameBoosters

// from line 607 of the first commit
                    if (Settings2.instance == null) {
                        Settings2.instance = Settings2()
                    }

                    val settings2 = Settings2.instance!!
                    service.gameBooster = settings2.gameBoosterDefault

// from line 688 of the first commit
                        if (Settings2.instance == null) {
                            Settings2.instance = Settings2()
                        }

                        val settings3 = Settings2.instance!!

// from line 711 of the first commit
                        if (Settings2.instance == null) {
                            Settings2.instance = Settings2()
                        }

                        val settings4 = Settings2.instance!!

// from line 735 of the first commit
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2()
                }

                val settings5 = Settings2.instance!!

// from line 835 of the first commit
    override fun onEvents(value: Any?, flags: EventFlags) {
        val player = target as v
        val player2 = value as v.b
        player2.onEvents(player, v.c(flags))
    }

    override fun onPurchasesUpdated(billingResult: Target, list: List<*>?) {

// from line 850 of the first commit

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val completionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // trySet is used, so a source that has already completed is left as it is instead of
            // throwing. The return value is not used.
            completionSource.trySetResult(task.result)
        } else {
            completionSource.trySetException(task.exception!!)
        }
        return null
    }
