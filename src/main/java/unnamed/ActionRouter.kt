/*
 * Routes RxJava sources, LiveData observers, a slider label, a completion listener and a billing
 * product listener to app screens through one class. The Single subscribe measures files and emits
 * their total size and the paths that exist. The Completable subscribe kills the background
 * processes of installed non-system apps. The other callbacks update views, fill adapters, store
 * billing products or swap fragments. Only the two constructor values are kept between calls.
 */
package unnamed

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.google.android.material.slider.LabelFormatter
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.service.ServiceRealTime
import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanInitFragment
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanNowFragment
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerFragment
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity
import com.privetor.sn.fpslienquan.ui.game_booster.AddGameBoosterActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeAnimationCleanFragment
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeInitFragment
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.random.Random

/**
 * One object serving many callback interfaces. `source` is cast to whatever type each callback
 * expects, so passing the wrong kind of object throws ClassCastException. `index` picks the branch
 * in onChanged.
 */
class ActionRouter
    (val source: Any, val index: Int) : SingleOnSubscribe<HashMap<String, Any>>,
    Observer<Any?>, CompletableOnSubscribe,
    LabelFormatter,
    BaseActivity.OnCompleteListener2, BillingClient.ProductDetailsResponseListener
{
    // Sums the lengths of the paths that exist and keeps only those paths. Missing paths are
    // skipped, and an empty list gives 0 and an empty list. Example: a 100-byte file plus a
    // missing path emits HM_SIZE_FILE 100 with one path.
    override fun subscribe(callback: SingleEmitter<HashMap<String, Any>>) {
        val filePaths = source as List<String>
        var totalSize = 0L
        val existingPaths = mutableListOf<String>()
        for (path in filePaths) {
            val file = java.io.File(path)
            if (file.exists()) {
                totalSize += file.length()
                existingPaths.add(file.path)
            }
        }
        val result = hashMapOf<String, Any>(
            "HM_SIZE_FILE" to totalSize,
            "HM_LIST_STRING" to existingPaths
        )
        callback.onSuccess(result)
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val context = source as ServiceRealTime
        // Find the app currently in the foreground so it is not killed.
        var foregroundApp = ""
        if (Build.VERSION.SDK_INT >= 22) {
            val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val currentTimeMillis = System.currentTimeMillis()
            val event = UsageEvents.Event()
            // Reads every usage event from time 0 up to now and keeps the package of the last
            // event with type 1. If none match, foregroundApp stays empty.
            val events = usageStatsManager.queryEvents(0L, currentTimeMillis)
            var lastPackage = ""
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == 1) {
                    lastPackage = event.packageName
                }
            }
            if (!TextUtils.isEmpty(lastPackage)) {
                foregroundApp = lastPackage
            }
        } else {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Below API 22 the package of the top activity of the first running task is used
            // instead.
            val topPackage = activityManager.getRunningTasks(1)[0].topActivity!!.packageName
            if (!TextUtils.isEmpty(topPackage)) {
                foregroundApp = topPackage
            }
        }
        // The set holds this app and the detected foreground app, and duplicate entries collapse
        // into one. An empty foregroundApp matches no installed package.
        val whitelist = hashSetOf(
            context.packageName,
            context.packageName,
            foregroundApp
        )
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA).toMutableList()
        // Drops every app with the FLAG_SYSTEM bit set, so only apps without that flag are
        // candidates for killing.
        packages.removeAll { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in packages) {
            if (info.packageName !in whitelist) {
                am.killBackgroundProcesses(info.packageName)
            }
        }
        emitter.onComplete()
    }

    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        val manager = source as BillingManager
        // Only response code 0 stores the products and notifies the callback. Otherwise the
        // previous products stay.
        if (result.responseCode == 0) {
            manager.products = details
            manager.callback?.onProductDetailsResponse(details)
        }
    }

    // The index decides both how source is cast and what type o must hold, so an observer must be
    // built with the index that matches its screen and its data.
    override fun onChanged(o: Any?) {
        when(index){
            3->{
                val activity = source as SmartBatteryActivity
                // Passes the event to countClickAndShowAd with a TaggedDispatcher built on the
                // same activity and tag 3.
                activity.countClickAndShowAd(TaggedDispatcher(activity, 3))
            }
            4->{
                val activity = source as BoostCleanActivity
                activity.scanStep++
                activity.showCacheViewAndStopTimer()
            }
            // o must be a Long byte count, shown in the short human-readable size form.
            5->{
                (source as BoostCleanInitFragment).binding?.contentView?.text= Formatter.formatShortFileSize((source as BoostCleanInitFragment).requireContext(), o as Long)

            }
            6->{
                val fragment = source as BoostCleanNowFragment
                val map = o as HashMap<*, *>
                // startTimeMillis serves as a running byte total here, and each map adds its
                // HM_SIZE_FILE. For example, 1000 already held plus 500 shows the size of 1500
                // bytes, followed by HM_NAME_FILE and a percent sign.
                fragment.startTimeMillis = map["HM_SIZE_FILE"] as Long + fragment.startTimeMillis
                val fileName = map["HM_NAME_FILE"]
                fragment.binding?.titleView?.text= Formatter.formatShortFileSize(fragment.requireContext(), fragment.startTimeMillis)+ " -  " + fileName + "%"

            }
            7->{
                // Opens ResultActivity with the random temperature text and R.string.dj as
                // content, then finishes CpuCoolActivity so it leaves the back stack.
                val intent = Intent(source as CpuCoolActivity, ResultActivity::class.java)
                // nextInt(0, 2) returns 0 or 1.
                val temp = Random.nextInt(0, 2).toString() + "°C"
                intent.putExtra("title_result", temp)
                intent.putExtra("content_result", (source as CpuCoolActivity).getString(R.string.dj))
                (source as CpuCoolActivity).startActivity(intent)
                (source as CpuCoolActivity).finish()
            }
            8->{
                // o is an Int percent, passed as the format argument of R.string.l_ for the
                // progress dialog message.
                val percent = o as Int
                (source as AppManagerActivity).progressDialog?.setMessage((source as AppManagerActivity).getString(R.string.l_, percent))
            }
            9->{
                // o must be a List of AppInfo2. The cast is unchecked, so a wrong element type
                // fails only when an element is read.
                @Suppress("UNCHECKED_CAST")
                (source as AppManagerFragment).updateApps(o as List<AppInfo2>)
            }
            10->{
                (source as MediaActivity).refreshList()
            }
            11->{
                (source as AddGameBoosterActivity).run {
                    @Suppress("UNCHECKED_CAST")
                    val list = o as List<AppInfo2>?
                    val adapter = FeatureAdapter(this)
                    this.adapter = adapter
                    adapter.items = list ?: emptyList()
                    adapter.notifyDataSetChanged()

                    this.adapter?.let { sel ->
                        val apps = list!!
                        val selectedApps = mutableListOf<AppInfo2>()
                        val gameBoosters = KvStore.getInstance().getGameBoosters()
                        // Keys and values are both the stored packageName, so map[app.url] returns
                        // app.url itself when that url is a saved game booster and null otherwise.
                        // The case-sensitive equals then selects it. Example: url com.x.game
                        // matches a saved com.x.game, while COM.X.GAME does not.
                        val map = gameBoosters.associate { it.packageName.toString() to it.packageName.toString() }

                        for (app in apps) {
                            if (app.url.equals(map[app.url], false)) {
                                selectedApps.add(app)
                            }
                        }

                        // Clearing first replaces any earlier selection instead of merging with
                        // it.
                        sel.selectedItems.clear()
                        sel.selectedItems.addAll(selectedApps)
                        sel.notifyDataSetChanged()
                    }
                    this.binding?.recyclerView?.adapter = this.adapter
                    this.binding?.emptyView?.visibility = View.GONE
                    this.binding?.listLayout?.visibility = View.VISIBLE
                }
            }
            14->{
                val percent = o as Int
                (source as MediaVaultPreViewActivity).processingDialog?.setMessage((source as MediaVaultPreViewActivity).getString(R.string.l_, percent))
            }
            15->{
                (source as RamOptimizeAnimationCleanFragment).binding?.titleView?.text = "${o as Int?}%"

            }
            16->{
                (source as RamOptimizeInitFragment).run {
                    // Moves to RamOptimizeResultFragment with empty arguments through the host
                    // RamOptimizeActivity, which the cast requires.
                    var bundle = Bundle()
                    var fragment:Fragment = RamOptimizeResultFragment()
                    fragment.arguments = bundle
                    (activity as RamOptimizeActivity).replaceFragment(fragment, false)
                }
            }else->{
            // Every index not listed above falls here, including 0 to 2, 12, 13 and negatives.
            // These expect an OnboardOneActivity source and a TimingSnapshot value.
            val activity = source as OnboardOneActivity
            val event = o as TimingSnapshot
            // The DispatchRunnable with tag 5 runs on the main thread 3000 ms later.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, event, 5), 3000L)
            }
        }
    }

    // Shows the slider value as a truncated percent of maxSystemVolume: 7 of 15 gives 46.67,
    // printed as 46%.
    override fun getFormattedValue(v1: Float): String {
        return ((source as GameBoosterConfigActivity).let {
            ((v1 / it.maxSystemVolume) * 100).toInt()
        }).toString() + "%"
    }

    override fun onComplete() {
        (source as RamOptimizeResultFragment).run {
            // The selected items, or an empty list when the adapter is null, are stored in the
            // view model before the swap to RamOptimizeAnimationCleanFragment.
            viewModel.processList =
                (source as RamOptimizeResultFragment).adapter?.selected ?: emptyList()
            val activity = (source as RamOptimizeResultFragment).activity as RamOptimizeActivity
            var bundle = Bundle()
            var fragment:Fragment = RamOptimizeAnimationCleanFragment()
            fragment.arguments = bundle
            activity.replaceFragment(fragment, false)
        }

    }
}
