/*
 * Runs several Android and RxJava callbacks through one object. Each interface method casts target
 * to the type its branch expects, so a mode paired with the wrong target fails at that cast with a
 * ClassCastException. The Single subscribe builds a list and emits it once. The Completable
 * subscribe either runs a blocking progress loop or applies a saved game booster profile to the
 * device. onChanged writes LiveData values into screen views, while onComplete and
 * onPurchasesUpdated ignore mode. The class keeps no state besides target and mode, and each
 * branch that needs settings calls KvStore.getInstance itself.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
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

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers

/**
 * Shared implementation of several callbacks; [mode] selects the branch to run and
 * [target] is the object the callback works on.
 */
class CallbackRouter(
    val target: Any?,
    val mode: Int,
) : SingleOnSubscribe<List<Any>>, CompletableOnSubscribe, Observer<Any?>, BaseActivity.OnCompleteListener2,
    PurchasesUpdatedListener {
    /**
     * Emits exactly one list per subscription. Mode 0 flattens junk data and every other mode
     * loads game booster icons.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun subscribe(emitter: SingleEmitter<List<Any>>) {
        when (mode) {
            0 -> {
                val poison = target as HashMap<*, *>
                val leak = ArrayList<Any>()

                // Each map value must be an AppJunkInfo. The output puts each entry first,
                // followed by its own items, so a map with entries A (2 items) and B (1 item)
                // gives A, A1, A2, B, B1 in the map's iteration order. An empty map emits an empty
                // list.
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
                val packageManager = target as PackageManager
                val settings = KvStore.getInstance()
                val gameBoosters = settings.getGameBoosters()

                // The icons are set on the same booster objects that get emitted. If any package
                // is not installed, getApplicationIcon throws NameNotFoundException, the loop
                // stops and onSuccess is not reached.
                for (gameBooster in gameBoosters) {
                    val packageName = gameBooster.packageName ?: ""
                    val drawable = packageManager.getApplicationIcon(packageName)
                    gameBooster.icon = drawable
                }

                emitter.onSuccess(gameBoosters)
            }
        }
    }

    /**
     * Ignores mode and value, and hands completion straight to the target's bind.
     */
    override fun onComplete() {
        (target as BaseFeature).bind()
    }

    /**
     * Each branch expects one target type and one value type, and only touches views whose binding
     * is still present.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            4 -> {
                val activity = target as SmartBatteryActivity
                // A null progress is shown as the text "null%".
                val progress = value as Int?
                val percentText = activity.binding?.percentText
                percentText?.text = "$progress%"
            }

            5 -> {
                val fragment = target as BoostCleanInitFragment
                val remainingSeconds = value as Int
                val timeText = fragment.binding?.timeText
                // Splits the count into whole minutes and remaining seconds, so 59 shows "59s" and
                // 125 shows "2m - 5s".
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
                // The three checks below cover every temperature exactly once: below 30, 30
                // through 59, and 60 or more. For example, 45 picks the middle status string.
                if (temp < 30) {
                    val startBinding = activity.binding as ActivityCpuCoolBinding?
                    val statusText = startBinding?.statusText
                    statusText?.text = activity.getString(R.string.di)
                }

                if (30 <= temp && temp < 60) {
                    val startBinding = activity.binding as ActivityCpuCoolBinding?
                    val statusText = startBinding?.statusText
                    statusText?.text = activity.getString(R.string.dl)
                }

                if (temp >= 60) {
                    val startBinding = activity.binding as ActivityCpuCoolBinding?
                    val statusText = startBinding?.statusText
                    statusText?.text = activity.getString(R.string.dk)
                }
            }

            7 -> {
                val fragment = target as AppManagerFragment
                @Suppress("UNCHECKED_CAST")
                val apps = value as List<AppInfo2>
                // Forwards the list unchanged; the fragment decides how to display it.
                fragment.updateApps(apps)
            }

            8 -> {
                val activity = target as MediaActivity
                @Suppress("UNCHECKED_CAST")
                val data = value as List<FileItem>
                // The new list is stored on the activity first and then given to the adapter,
                // which is refreshed with its selection cleared.
                activity.mediaItems = data
                val adapter = activity.mediaAdapter
                if (adapter != null) {
                    adapter.items = data
                    adapter.clearSelection()
                    adapter.notifyDataSetChanged()
                }

                val adapter2 = activity.mediaAdapter
                adapter2?.clearSelection()

                val progressDialog = activity.progressDialog
                progressDialog?.dismiss()

                // Resets the select-all icon and hides the empty layout. updateViews and
                // updateEmptyState run last, so whatever they decide overrides these resets.
                val binding = activity.binding as ActivityMediaBinding?
                val selectIcon = binding?.selectIcon
                selectIcon?.isSelected = false

                val binding2 = activity.binding as ActivityMediaBinding?
                val emptyLayout = binding2?.emptyLayout
                emptyLayout?.visibility = View.GONE

                activity.updateViews()
                activity.updateEmptyState()
            }

            9 -> {
                val activity = target as DisturbActivity
                val result = value as Unit?
                val adapter = activity.adapter
                adapter?.resetSelection()

                val clearView = activity.binding?.layoutRemove
                clearView?.visibility = View.GONE

                // The list is rebuilt only while the service binder is connected; otherwise the
                // old notifications stay as they are.
                val binder = activity.binder
                if (binder != null) {
                    // A missing map is replaced by an empty one, so convertHmToList never
                    // receives null.
                    val map = binder.getService()?.notificationsByPackage ?: HashMap()

                    activity.notifications = map
                    activity.viewModel.convertHmToList(activity.notifications)
                }
            }

            10 -> {
                val activity = target as GameBoosterActivity
                val ramInfo = value as RamModel
                // percent is the free share of RAM, truncated. With 3000 available out of 8000
                // total it is 37, so the text and the bar both show 63 as the used percentage.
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
                // The indicator gets the inet value truncated to an Int, while the text above
                // shows it in full.
                indicator?.progress = ramInfo.inetMs.toInt()
            }

            11 -> {
                val activity = target as HibernateActivity
                @Suppress("UNCHECKED_CAST")
                val items = value as List<AppInfo2>?
                val loading = activity.binding?.loading
                if (loading != null) {
                    loading.hide()
                }

                val adapter = activity.adapter
                if (adapter != null) {
                    // A null list clears the adapter instead of keeping old items.
                    adapter.items = items ?: emptyList()
                    adapter.notifyDataSetChanged()
                }
            }

            16 -> {
                val activity = target as MediaVaultActivity
                val counts = value as HashMap<*, *>
                // A type missing from the map yields null, which is passed as the format argument
                // for that label.
                val audioCount = counts[MediaVaultType.AUDIO] as Int?
                val photoCount = counts[MediaVaultType.PHOTO] as Int?
                val videoCount = counts[MediaVaultType.VIDEO] as Int?
                val fileCount = counts[MediaVaultType.FILES] as Int?

                val binding = activity.binding as ActivityMediaVaultBinding?
                binding?.tvAudio?.text = activity.getString(R.string.li, audioCount)

                val binding2 = activity.binding as ActivityMediaVaultBinding?
                binding2?.tvPhoto?.text = activity.getString(R.string.li, photoCount)

                val binding3 = activity.binding as ActivityMediaVaultBinding?
                binding3?.tvVideo?.text = activity.getString(R.string.li, videoCount)

                val binding4 = activity.binding as ActivityMediaVaultBinding?
                val fileCountText = binding4?.tvFile
                fileCountText?.text = activity.getString(R.string.li, fileCount)
            }

            17 -> {
                val activity = target as MediaVaultSelectFileActivity
                val message = value as String?
                activity.processingDialog?.dismiss()
                // The processing dialog is dismissed before the message is shown.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }

            18 -> {
                val activity = target as OptimizePhotoActivity
                val finalSize = value as Long
                activity.loadingDialog?.dismiss()
                Toast.makeText(activity, R.string.fl, Toast.LENGTH_SHORT).show()

                val sizes = activity.viewModel.imageExistMap.value
                // Requires the view model's map to hold a Long under "HM_SIZE_FILE"; if the map or
                // the key is missing, the cast throws. The saved amount is the original size minus
                // the new size, so 5,000,000 minus 3,000,000 formats 2,000,000 bytes.
                val originalSize = sizes?.get("HM_SIZE_FILE") as Long
                val savedSizeText = Formatter.formatFileSize(activity, originalSize - finalSize)
                val subTitle = activity.getString(R.string.nn)

                activity.startActivity(
                    Intent(activity, ResultActivity::class.java).apply {
                        putExtra("title_result", savedSizeText)
                        putExtra("content_result", subTitle)
                    },
                )
                // Finishing after the start leaves the result screen in place of this one.
                activity.finish()
            }

            else -> {
                val fragment = target as RamOptimizeInitFragment
                val progress = value as Int?
                val binding = fragment.binding as BaseDataBinding?
                val percentText = binding?.percentText
                percentText?.text = "$progress%"
            }
        }
    }

    /**
     * Blocks the subscribing thread until the chosen work ends and then completes the emitter.
     * Mode 2 and the default mode sleep in loops, so they must run off the main thread.
     */
    @Suppress("DEPRECATION")
    override fun subscribe(emitter: CompletableEmitter) {
        when (mode) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val progressListener = target as (Int) -> Unit
                var i = 1

                while (true) {
                    progressListener(((i / 5000f) * 100).toInt())

                    Thread.sleep(1L)

                    if (i == 5000) break

                    i++
                }

                emitter.onComplete()
            }

            3 -> {
                val service = target as ServiceRealTime

                val settings = KvStore.getInstance()
                val gameBoosters = settings.getGameBoosters()

                // Picks the saved booster whose package matches the service's target package. If
                // none matches, service.gameBooster keeps whatever it already held.
                for (booster in gameBoosters) {
                    if (booster.packageName == service.targetPackage) {
                        service.gameBooster = booster
                        break
                    }
                }

                val gameBooster = service.gameBooster

                // A profile with wifiEnabled off is replaced by the default profile. Every setting
                // below, up to the VIP battery check, runs only when the resulting profile has
                // wifiEnabled on.
                if (!gameBooster.wifiEnabled) {
                    val settings2 = KvStore.getInstance()
                    service.gameBooster = settings2.getGameBoosterDefault()
                }

                val gameBooster2 = service.gameBooster

                // Kiểm tra trạng thái WiFi
                if (gameBooster2.wifiEnabled) {
                    val wifiState = gameBooster2.wifiState
                    val wifiManager =
                        service.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

                    // Kiểm tra phiên bản Android trước khi sử dụng các phương thức liên quan đến WiFi
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Dùng phương thức cũ
                        wifiManager.setWifiEnabled(wifiState!!)
                    }

                    // Kiểm tra cài đặt độ sáng màn hình
                    val gameBooster3 = service.gameBooster

                    // Switches to manual mode before writing the level, so automatic brightness
                    // does not replace the value. Settings.System writes need the write-settings
                    // permission, and a failure here is not caught.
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

                        // Each audio step has its own try block, so a failure in one still lets
                        // the next step and the rest of the profile run. When both steps are
                        // enabled, the volume step runs second, so the ringer ends in normal mode.
                        if (gameBooster5.ringerMuteEnabled) {
                            val ringerMuteVolume = gameBooster5.ringerMuteVolume
                            val audioManager =
                                service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            // The flags value 0 means no UI or sound.
                            audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
                            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, ringerMuteVolume, 0)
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
                                service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringerVolume, AudioManager.FLAG_VIBRATE)
                        }
                    } catch (e: Exception) {
                        // Bỏ qua ngoại lệ
                    }

                    // Kiểm tra cài đặt chế độ không làm phiền
                    val gameBooster7 = service.gameBooster

                    // Turns on the stored disturb flag when the profile's dataSaverEnabled is set.
                    if (gameBooster7.dataSaverEnabled) {
                        val settings3 = KvStore.getInstance()
                        settings3.setDisturbEnabled(true)
                    }

                    // Kiểm tra cài đặt VPN
                    val gameBooster8 = service.gameBooster

                    if (gameBooster8.vpnEnabled) {
                        val vpnIntent = Intent(service, GameBoosterVpn::class.java)
                        vpnIntent.putExtra("k_extra_pakagename", service.targetPackage)
                        // The VPN service receives the target package in the "k_extra_pakagename"
                        // extra. startForegroundService requires that service to enter the
                        // foreground soon after it starts.
                        ContextCompat.startForegroundService(service, vpnIntent)
                    }

                    // Kiểm tra cài đặt tăng hiệu suất
                    val gameBooster9 = service.gameBooster

                    if (gameBooster9.boostEnabled) {
                        val settings4 = KvStore.getInstance()

                        // The boost runs asynchronously: ActionRouter works on the io scheduler
                        // and RealTimeObserver receives the result on the main thread. This
                        // emitter does not wait for it.
                        if (settings4.isVipSubscribed()) {
                            // Thực thi một hành động trong luồng nền
                            CompletableCreate(ActionRouter(service, 2))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RealTimeObserver(service))
                        }
                    }
                }

                // Kiểm tra nếu VIP đã đăng ký
                val settings5 = KvStore.getInstance()

                // The battery receiver depends only on VIP status and the profile flag, not on
                // wifiEnabled. BATTERY_CHANGED is a sticky broadcast, so registering the receiver
                // delivers the current battery state right away.
                if (settings5.isVipSubscribed()) {
                    val gameBooster10 = service.gameBooster

                    if (gameBooster10.lowBatteryEnabled) {
                        // The receiver is kept on the service, and that reference is the one later
                        // cleanup has to use.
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
                // Advances a counter from 0 to 4999 until the presenter reports destroyed.
                // Stopping early still completes the emitter.
                val task = target as LienQuanPresenterImpl

                val maxProgress = 5000
                var lastProgressValue = 0

                var currentProgress = 0
                while (!task.destroyed) {
                    if (currentProgress >= maxProgress) break

                    // The percentage never reaches 100 inside the loop, because 4999 / 5000 gives
                    // 99.98, which truncates to 99.
                    val progressFraction = currentProgress / 5000.0f
                    val percentageValue = (progressFraction * 100.0f).toInt()

                    // Cập nhật progressBar trong luồng UI
                    val listener = task.listener
                    if (listener != null) {
                        // The listener must be a LienQuan60FpsActivity. Both views are updated
                        // with post, which runs the change on the view's UI thread instead of this
                        // background thread.
                        val activity = listener as LienQuan60FpsActivity
                        val binding = activity.binding
                        if (binding != null) {
                            val progressBar = binding.progressBar
                            progressBar.post { progressBar.progress = (progressFraction * 100).toInt() }
                        }
                    }

                    // Cập nhật label nếu giá trị phần trăm thay đổi
                    if (lastProgressValue != percentageValue) {
                        val listener2 = task.listener
                        if (listener2 != null) {
                            val activity = listener2 as LienQuan60FpsActivity
                            val binding = activity.binding
                            if (binding != null) {
                                val label = binding.label
                                label.post { label.text = "$percentageValue%" }
                            }
                        }

                        lastProgressValue = percentageValue
                    }

                    // Điều khiển thời gian ngủ dựa trên lastProgressValue
                    try {
                        // At exactly 20, 50 or 90 percent no branch sleeps. Summed over all steps
                        // this gives about 1000 × 2 + 1450 × 5 + 1950 × 1 + 450 × 5 ms, or roughly
                        // 13.5 seconds in total.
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
                        // An interrupted sleep is logged, and the loop goes on to the next step.
                        e.printStackTrace()
                    }

                    currentProgress++
                }

                // Gọi hàm thông báo hoàn thành
                emitter.onComplete()
            }
        }
    }

    /**
     * Ignores mode. A response code of 0 is the billing library's OK; any other code is dropped
     * without calling the callback.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val target2 = target as BillingManager
        if (billingResult.responseCode == 0) {
            // The callback receives a copy of the purchases, or an empty list when none were
            // given. The refreshed query runs after it.
            target2.callback?.onPurchasesUpdated(list?.let { ArrayList(it) } ?: emptyList())
            target2.queryPurchases()
        }
    }
}
