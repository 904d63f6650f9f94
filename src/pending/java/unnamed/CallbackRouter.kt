package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.Toast

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import com.privetor.sn.fpslienquan.service.GameBoosterVpn
import com.privetor.sn.fpslienquan.service.ServiceRealTime
import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanInitFragment
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerFragment
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateActivity
import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeInitFragment
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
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

import io.reactivex.internal.operators.completable.CompletableCreate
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

/**
 * Shared implementation of several callbacks; [mode] selects the branch to run and
 * [target] is the object the callback works on.
 */
class CallbackRouter(
    val target: Any?,
    val mode: Int,
) : SingleTaskSource, CompletableTaskSource, DeepCleanListener, BottomNavigationView.a, BaseActivity.OnCompleteListener2,
    ResultCallback, EventStore.Transform, ListenerRegistry.ListenerEvent, ListenerRegistry.FlagsEvent, MediaCodecUtil.e,
    com.google.android.exoplayer2.source.rtsp.e.b, DeferredValue.ProviderCallback, Continuation<Any?, Any?> {
    /**
     * Which branch runs depends on mode: 0 flattens junk results and any other value loads game
     * booster icons. Each branch casts target to the type it expects.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun subscribe(emitter: SingleTaskEmitter) {
        when (mode) {
            0 -> {
                // The emitted list is flat: each AppJunkInfo comes first, then its items. Apps
                // appear in HashMap iteration order, which is not fixed.
                val poison = target as HashMap<*, *>
                val leak = ArrayList<Any?>()

                for (entry in poison) {
                    val junkInfo = entry.value as AppJunkInfo
                    leak.add(junkInfo)
                    val items = junkInfo.items
                    for (junkItem in items) {
                        leak.add(junkItem)
                    }
                }

                emitter.onSuccess(leak)
            }

            else -> {
                // Settings2.instance is created lazily here and in the other branches, so the
                // first caller creates the singleton.
                val packageManager = target as PackageManager
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2()
                }

                val settings = Settings2.instance!!
                val gameBoosters = settings.gameBoosters

                for (gameBooster in gameBoosters) {
                    // A null package name becomes an empty string. getApplicationIcon throws
                    // NameNotFoundException for a package that is not installed, and that
                    // exception leaves this method as declared, so no list is emitted.
                    val packageName = gameBooster.packageName ?: ""
                    val drawable = packageManager.getApplicationIcon(packageName)
                    gameBooster.icon = drawable
                }

                // The same list object is emitted, with each booster's icon now set.
                emitter.onSuccess(gameBoosters)
            }
        }
    }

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
    }

    override fun onComplete() {
        (target as BindableData).bind()
    }

    override fun dispatchAction(value: Any?) {
        when (mode) {
            4 -> {
                val activity = target as SmartBatteryActivity
                val progress = value as Int?
                val binding = activity.binding as ActivitySmartBatteryBinding?
                val percentText = binding?.percentText
                percentText?.text = "$progress%"
            }

            5 -> {
                val fragment = target as BoostCleanInitFragment
                val remainingSeconds = value as Int
                val binding = fragment.binding as FragmentBoostCleanInitBinding?
                val timeText = binding?.timeText
                // Under a minute shows seconds only. For example, 125 gives 2 minutes (125 / 60)
                // and 5 seconds (125 - 120), shown as "2m - 5s".
                timeText?.text = if (remainingSeconds < 60) {
                    "${remainingSeconds}s"
                } else {
                    val minutes = remainingSeconds / 60
                    val seconds = remainingSeconds - minutes * 60
                    "${minutes}m - ${seconds}s"
                }
            }

            6 -> {
                val activity = target as CpuCoolActivity
                val temp = value as Int
                val binding = activity.binding as ActivityCpuCoolBinding?
                val tempText = binding?.tempText
                tempText?.text = activity.getString(R.string.ac, temp)
                // The temperature picks which status string is shown. Each range is checked
                // separately against the same value.
                if (temp < 30) {
                    val startBinding = activity.binding as ActivityCpuCoolBinding?
                    val statusText = startBinding?.statusText
                    statusText?.text = activity.getString(R.string.di)
                }

                if (31 <= temp && temp < 60) {
                    val startBinding = activity.binding as ActivityCpuCoolBinding?
                    val statusText = startBinding?.statusText
                    statusText?.text = activity.getString(R.string.dl)
                }

                if (temp > 60) {
                    val startBinding = activity.binding as ActivityCpuCoolBinding?
                    val statusText = startBinding?.statusText
                    statusText?.text = activity.getString(R.string.dk)
                }
            }

            7 -> {
                val fragment = target as AppManagerFragment
                val apps = value as List<*>
                fragment.showApps(apps)
            }

            8 -> {
                val activity = target as MediaActivity
                val data = value as List<*>
                activity.mediaItems = data
                val adapter = activity.mediaAdapter
                if (adapter != null) {
                    adapter.items = data
                    adapter.refreshState()
                    adapter.notifyDataSetChanged()
                }

                val adapter2 = activity.mediaAdapter
                adapter2?.refreshState()

                val progressDialog = activity.progressDialog
                progressDialog?.dismiss()

                val binding = activity.binding as ActivityMediaBinding?
                val selectIcon = binding?.selectIcon
                selectIcon?.isSelected = false

                val binding2 = activity.binding as ActivityMediaBinding?
                val emptyLayout = binding2?.emptyLayout
                emptyLayout?.visibility = View.GONE

                // The list is stored on the activity and the adapter before the views and empty
                // state are recomputed, so both of those see the new data.
                activity.updateViews()
                activity.updateEmptyState()
            }

            9 -> {
                val activity = target as DisturbActivity
                val result = value as VoidResult?
                val adapter = activity.adapter
                adapter?.clearItems()

                val binding = activity.binding as ActivityDisturbBinding?
                val clearView = binding?.clearView
                clearView?.visibility = View.GONE

                val serviceConnection = activity.connection
                if (serviceConnection != null) {
                    var map = serviceConnection.service.notificationsByPackage
                    // A missing map is replaced by an empty one, so bindNotifications and
                    // loadNotifications never receive null.
                    if (map == null) {
                        map = HashMap()
                    }

                    activity.notifications = map
                    activity.bindNotifications(map)

                    activity.getViewModel().loadNotifications(activity.notifications)
                }
            }

            10 -> {
                val activity = target as GameBoosterActivity
                val ramInfo = value as RamModel
                // percent is the share of RAM that is free. The UI shows the used share. For
                // example, 1,500 free of 6,000 total gives 25, so "75%" is shown.
                val percent = (ramInfo.availableRam.toFloat() / ramInfo.totalRam * 100).toInt()

                val binding = activity.binding as ActivityGameBoosterBinding?
                val usedText = binding?.usedText
                usedText?.text = "${100 - percent}%"

                val binding2 = activity.binding as ActivityGameBoosterBinding?
                val inetText = binding2?.inetText
                inetText?.text = ramInfo.inetMs.toString()

                val binding3 = activity.binding as ActivityGameBoosterBinding?
                val progressBar = binding3?.progressBar
                progressBar?.progress = 100 - percent

                val binding4 = activity.binding as ActivityGameBoosterBinding?
                val indicator = binding4?.indicator
                indicator?.progress = ramInfo.inetMs.toInt()
            }

            11 -> {
                val activity = target as HibernateActivity
                val items = value as List<*>?
                val binding = activity.binding as ActivityHibernateBinding?
                val loading = binding?.loading
                if (loading != null) {
                    loading.hide()
                }

                val adapter = activity.adapter
                if (adapter != null) {
                    // A null list clears the adapter instead of keeping the old items.
                    adapter.items = items ?: emptyList<Any?>()
                    adapter.notifyDataSetChanged()
                }
            }

            16 -> {
                val activity = target as MediaVaultActivity
                val counts = value as HashMap<*, *>
                val audioCount = counts[MediaVaultType.AUDIO] as Int?
                val photoCount = counts[MediaVaultType.PHOTO] as Int?
                val videoCount = counts[MediaVaultType.VIDEO] as Int?
                val fileCount = counts[MediaVaultType.FILES] as Int?

                val binding = activity.binding as ActivityMediaVaultBinding?
                binding?.audioCount?.text = activity.getString(R.string.li, audioCount)

                val binding2 = activity.binding as ActivityMediaVaultBinding?
                binding2?.photoCount?.text = activity.getString(R.string.li, photoCount)

                val binding3 = activity.binding as ActivityMediaVaultBinding?
                binding3?.videoCount?.text = activity.getString(R.string.li, videoCount)

                val binding4 = activity.binding as ActivityMediaVaultBinding?
                val fileCountText = binding4?.fileCount
                fileCountText?.text = activity.getString(R.string.li, fileCount)
            }

            17 -> {
                val activity = target as MediaVaultSelectFileActivity
                val message = value as String?
                activity.processingDialog?.dismiss()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }

            18 -> {
                val activity = target as OptimizePhotoActivity
                val finalSize = value as Long
                activity.progressDialog?.dismiss()
                Toast.makeText(activity, R.string.fl, Toast.LENGTH_SHORT).show()

                val sizes = activity.getViewModel().sizeState.getSizes()
                val originalSize = sizes?.get("HM_SIZE_FILE") as Long
                // The saved size is the original size minus the optimized size. For example,
                // 5,000,000 - 3,000,000 shows about 2 MB.
                val savedSizeText = Formatter.formatFileSize(activity, originalSize - finalSize)
                val subTitle = activity.getString(R.string.nn)

                activity.startActivity(
                    Intent(activity, ResultActivity::class.java).apply {
                        putExtra("title_result", savedSizeText)
                        putExtra("content_result", subTitle)
                    },
                )
                // The result screen is started first, then this activity finishes so Back does not
                // return to it.
                activity.finish()
            }

            else -> {
                val fragment = target as RamOptimizeInitFragment
                val progress = value as Int?
                val binding = fragment.binding as FragmentRamOptimizeInitBinding?
                val percentText = binding?.percentText
                percentText?.text = "$progress%"
            }
        }
    }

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

    @Suppress("DEPRECATION")
    override fun killBackgroundApps(emitter: CompletableTaskEmitter) {
        when (mode) {
            2 -> {
                val progressListener = target as ProgressCallback
                // This reports progress 5000 times, from i = 1 to 5000, sleeping at least 1 ms
                // each time, so it takes about 5 seconds or more. For example, i = 50 gives 1 and
                // i = 5000 gives 100.
                var i = 1

                while (true) {
                    progressListener.onProgress(((i / 5000f) * 100).toInt())

                    Thread.sleep(1L)

                    if (i == 5000) break

                    i++
                }

                emitter.onComplete()
            }

            3 -> {
                val service = target as ServiceRealTime

                if (Settings2.instance == null) {
                    Settings2.instance = Settings2()
                }

                val settings = Settings2.instance!!
                val gameBoosters = settings.gameBoosters

                // If no booster matches the target package, service.gameBooster keeps its earlier
                // value.
                for (booster in gameBoosters) {
                    if (booster.packageName == service.targetPackage) {
                        service.gameBooster = booster
                        break
                    }
                }

                val gameBooster = service.gameBooster

                // A profile with wifiEnabled false is replaced by the default profile. Every step
                // up to the VIP check runs only if the chosen profile has wifiEnabled set.
                if (!gameBooster.wifiEnabled) {
                    if (Settings2.instance == null) {
                        Settings2.instance = Settings2()
                    }

                    val settings2 = Settings2.instance!!
                    service.gameBooster = settings2.gameBoosterDefault
                }

                val gameBooster2 = service.gameBooster

                // Kiểm tra trạng thái WiFi
                if (gameBooster2.wifiEnabled) {
                    val wifiState = gameBooster2.wifiState
                    val wifiManager =
                        service.applicationContext.getSystemService("wifi") as WifiManager

                    // Kiểm tra phiên bản Android trước khi sử dụng các phương thức liên quan đến WiFi
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Dùng phương thức cũ
                        wifiManager.setWifiEnabled(wifiState!!)
                    }

                    // Kiểm tra cài đặt độ sáng màn hình
                    val gameBooster3 = service.gameBooster

                    if (gameBooster3.brightnessEnabled) {
                        // Đặt chế độ độ sáng màn hình sang thủ công
                        Settings.System.putInt(
                            service.contentResolver,
                            "screen_brightness_mode",
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                        )

                        // Cập nhật giá trị độ sáng
                        val gameBooster4 = service.gameBooster

                        val brightnessValue = gameBooster4.brightnessValue
                        Settings.System.putInt(
                            service.applicationContext.contentResolver,
                            "screen_brightness",
                            brightnessValue
                        )
                    }

                    // Kiểm tra cài đặt tắt tiếng chuông
                    try {
                        val gameBooster5 = service.gameBooster

                        if (gameBooster5.ringerMuteEnabled) {
                            val ringerMuteVolume = gameBooster5.ringerMuteVolume
                            val audioManager =
                                service.getSystemService("audio") as AudioManager
                            // 1 is RINGER_MODE_VIBRATE and stream 1 is STREAM_SYSTEM. The flags
                            // value 0 means no UI or sound.
                            audioManager.ringerMode = 1
                            audioManager.setStreamVolume(1, ringerMuteVolume, 0)
                        }
                    } catch (e: Exception) {
                        // Bỏ qua ngoại lệ
                    }

                    // Kiểm tra cài đặt âm lượng
                    try {
                        val gameBooster6 = service.gameBooster

                        if (gameBooster6.ringerVolumeEnabled) {
                            val ringerVolume = gameBooster6.ringerVolume
                            val audioManager =
                                service.getSystemService("audio") as AudioManager
                            audioManager.ringerMode = 3
                            // Stream 3 is STREAM_MUSIC. Flag 16 is FLAG_VIBRATE.
                            audioManager.setStreamVolume(3, ringerVolume, 16)
                        }
                    } catch (e: Exception) {
                        // Bỏ qua ngoại lệ
                    }

                    // Kiểm tra cài đặt chế độ không làm phiền
                    val gameBooster7 = service.gameBooster

                    if (gameBooster7.dataSaverEnabled) {
                        if (Settings2.instance == null) {
                            Settings2.instance = Settings2()
                        }

                        val settings3 = Settings2.instance!!
                        settings3.setDisturbEnabled(true)
                    }

                    // Kiểm tra cài đặt VPN
                    val gameBooster8 = service.gameBooster

                    if (gameBooster8.vpnEnabled) {
                        val vpnIntent = Intent(service, GameBoosterVpn::class.java)
                        // The VPN service receives the target game's package under the extra key
                        // spelled as shown. The receiving side must use the same spelling.
                        vpnIntent.putExtra("k_extra_pakagename", service.targetPackage)
                        ServiceLauncher.launchForeground(service, vpnIntent)
                    }

                    // Kiểm tra cài đặt tăng hiệu suất
                    val gameBooster9 = service.gameBooster

                    if (gameBooster9.boostEnabled) {
                        if (Settings2.instance == null) {
                            Settings2.instance = Settings2()
                        }

                        val settings4 = Settings2.instance!!

                        // The boost runs only for VIP subscribers. The work runs on the io
                        // scheduler and its result is delivered on the main thread.
                        if (settings4.isVipSubscribed) {
                            // Thực thi một hành động trong luồng nền
                            val completable =
                                CompletableCreate(BoostTaskRouter(service, 2)).runOn(BackgroundSchedulers.io)

                            val scheduler = MainThreadSchedulers.main()

                            CompletableObserveOn(
                                completable,
                                scheduler,
                            ).start(BoostCallbackRouter(service))
                        }
                    }
                }

                // Kiểm tra nếu VIP đã đăng ký
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2()
                }

                val settings5 = Settings2.instance!!

                // The battery receiver is registered only for VIP subscribers whose profile
                // enables notifications. The registration is kept in service.screenReceiver.
                if (settings5.isVipSubscribed) {
                    val gameBooster10 = service.gameBooster

                    if (gameBooster10.notificationEnabled) {
                        service.screenReceiver = service.BatteryReceiver()

                        // Đăng ký nhận thông báo pin
                        val intentFilter =
                            IntentFilter("android.intent.action.BATTERY_CHANGED")

                        service.registerReceiver(
                            service.screenReceiver,
                            intentFilter
                        )
                    }
                }

                // Hoàn thành
                emitter.onComplete()
            }

            else -> {
                val task = target as FpsBoostTask

                val maxProgress = 5000
                var lastProgressValue = 0

                var currentProgress = 0
                // The loop stops when the task is cancelled or after 5000 steps. onComplete is
                // still called after a cancellation.
                while (!task.cancelled) {
                    if (currentProgress >= maxProgress) break

                    // For example, currentProgress 2500 gives 0.5, which is 50 percent.
                    val progressFraction = currentProgress / 5000.0f
                    val percentageValue = (progressFraction * 100.0f).toInt()

                    // Cập nhật progressBar trong luồng UI
                    val listener = task.listener
                    if (listener != null) {
                        val activity = listener as LienQuan60FpsActivity
                        val binding = activity.binding
                        if (binding != null) {
                            val progressBar = (binding as ActivityLienQuan60FpsBinding).progressBar
                            // The progress bar is updated on every step, through post so the
                            // change runs on the UI thread.
                            progressBar.post(ProgressBarUpdater(activity, progressFraction))
                        }
                    }

                    // Cập nhật label nếu giá trị phần trăm thay đổi
                    if (lastProgressValue != percentageValue) {
                        val listener2 = task.listener
                        if (listener2 != null) {
                            val activity = listener2 as LienQuan60FpsActivity
                            val binding = activity.binding
                            if (binding != null) {
                                val label = (binding as ActivityLienQuan60FpsBinding).label
                                label.post(PercentLabelUpdater(activity, percentageValue))
                            }
                        }

                        lastProgressValue = percentageValue
                    }

                    // Điều khiển thời gian ngủ dựa trên lastProgressValue
                    try {
                        // The sleep length depends on the percentage range, which makes the bar
                        // move at different speeds.
                        when (lastProgressValue) {
                            in 0..19 -> Thread.sleep(2L)
                            in 21..49 -> Thread.sleep(5L)
                            in 51..89 -> Thread.sleep(1L)
                            else -> {
                                if (lastProgressValue > 90) {
                                    Thread.sleep(5L)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    currentProgress++
                }

                // Gọi hàm thông báo hoàn thành
                emitter.onComplete()
            }
        }
    }

    override fun onEvents(value: Any?, flags: EventFlags) {
        val player = target as v
        val player2 = value as v.b
        player2.onEvents(player, v.c(flags))
    }

    override fun onPurchasesUpdated(billingResult: Target, list: List<*>?) {
        val target2 = target as BillingManager
        // The list is handed on and purchases are queried again only when the response code is 0.
        // A null list becomes an empty list.
        if (billingResult.responseCode == 0) {
            target2.callback?.onProductDetailsFetched(list?.let { ListUtils.copyItems(it) } ?: emptyList<Any?>())
            target2.queryPurchases()
        }
    }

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
}
