/*
 * Runs three cleanup jobs as Rx sources: the Single path lists installed non-system apps that hold
 * cache, and the Completable path either deletes vault media files or kills background processes.
 * Each constructor fixes a mode and stores its collaborators in the untyped owner and extra
 * fields, which the subscribe methods cast back. The Single path always casts for the mode-0
 * constructor, and the Completable path picks its branch by mode. Progress goes out through the
 * listener callbacks while the work runs.
 */
package unnamed

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType
import java.io.File

/**
 * The mode set by each constructor decides how owner and extra are cast in the two subscribe methods.
 */
@Suppress("UNCHECKED_CAST")
class JunkCleanWorker : SingleOnSubscribe<List<JunkCleanAppItem>>, CompletableOnSubscribe {
    /**
     * Mode is 0 for the app-cache scan, 1 for vault media deletion and 2 for killing processes.
     * Only 1 is checked by name; any other value takes the process branch.
     */
    val mode: Int
    val appContext: Context
    /**
     * Depending on the constructor, owner holds the CachedAppScanner, MediaVaultRepository or
     * ActivityManager. Extra holds the PackageManager, the MediaFilter list or the per-process
     * percentage callback, in the same order.
     */
    val owner: Any
    val extra: Any
    val progressListener: (Any?) -> Unit

    /**
     * Mode 0: the listener receives whatever createFileInfo returns for each app that has cache.
     */
    constructor(context: Context, owner: CachedAppScanner, manager: PackageManager, progressListener: (Any?) -> Unit) {
        this.mode = 0
        this.appContext = context
        this.owner = owner
        this.extra = manager
        this.progressListener = progressListener
    }

    /**
     * Mode 2 runs the else branch of the Completable subscribe, which kills background processes.
     */
    constructor(context: Context, progressListener: (Int) -> Unit, activityManager: ActivityManager, process: (Int) -> Unit) {
        this.mode = 2
        this.appContext = context
        this.progressListener = progressListener as (Any?) -> Unit
        this.owner = activityManager
        this.extra = process
    }

    /**
     * Mode 1: list is expected to hold MediaFilter entries whose searchText is a file path, and
     * the listener receives percentages.
     */
    constructor(vaultManager: MediaVaultRepository, list: List<*>, progressListener: (Int) -> Unit, context: Context) {
        this.mode = 1
        this.owner = vaultManager
        this.extra = list
        this.progressListener = progressListener as (Any?) -> Unit
        this.appContext = context
    }

    override fun subscribe(co: SingleEmitter<List<JunkCleanAppItem>>) {
        val context = this.appContext
        val owner = this.owner as CachedAppScanner
        val manager = this.extra as PackageManager
        val onProgress = this.progressListener
        val list = ArrayList<JunkCleanAppItem>()
        // Entries with FLAG_SYSTEM are removed from this list in place.
        val installedApplications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)
        val iterator = installedApplications.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                iterator.remove()
            }
        }
        // StorageStatsManager exists only from API 26, so on older devices no stats are read and
        // an empty list is emitted.
        if (Build.VERSION.SDK_INT >= 26) {
            val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            for (info in installedApplications) {
                // Repeats the system-flag check (FLAG_SYSTEM equals 1) and also skips this app's
                // own package.
                if ((info.flags and 1) == 0 && info.packageName != context.getPackageName()) {
                    val stats = storageStatsManager.queryStatsForUid(info.storageUuid, info.uid)
                    // Apps reporting zero cache bytes are left out of both the progress stream and
                    // the result.
                    if (stats.cacheBytes > 0) {
                        onProgress.invoke(owner.createFileInfo(manager.getApplicationLabel(info).toString(), stats.cacheBytes))
                        val item = JunkCleanAppItem()
                        item.label = manager.getApplicationLabel(info).toString()
                        item.icon = manager.getApplicationIcon(info)
                        item.cacheSize = stats.cacheBytes
                        item.type = JunkCleanType.SYSTEM
                        list.add(item)
                    }
                }
            }
        }
        co.onSuccess(list)
    }

    override fun subscribe(emitter: CompletableEmitter) {
        when (this.mode) {
            1 -> {
                val vaultManager = this.owner as MediaVaultRepository
                val list = this.extra as List<*>
                val process = this.progressListener
                val context = this.appContext
                // Rows for the whole list are deleted in one call before any file is touched, so a
                // file that fails to delete still loses its row.
                vaultManager.database.appDao().deleteAll(list as List<MediaFilter>)
                var index = 0
                for (o in list) {
                    val next = index + 1
                    // Index turns negative only if the counter wraps past Int.MAX_VALUE.
                    if (index < 0) {
                        AppUtils.throwIndexOverflow()
                    }
                    val filter = o as MediaFilter
                    // The percentage is taken before the item is processed: for 4 filters it
                    // reports 0, 25, 50 and 75, and never 100.
                    process.invoke(((index.toFloat() / list.size) * 100).toInt())
                    val path = filter.searchText
                    val file = File(path)
                    // The scan broadcast is sent only for files that existed and were actually
                    // deleted, so the media index drops them.
                    if (file.exists() && file.delete()) {
                        val uri = Uri.fromFile(file)
                        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                        intent.setData(uri)
                        context.sendBroadcast(intent)
                    }
                    index = next
                }
                emitter.onComplete()
            }
            else -> {
                val context = this.appContext
                val onListProcess = this.progressListener
                val activityManager = this.owner as ActivityManager
                val onProcess = this.extra as (Any?) -> Unit
                val list = CoroutineSentinels.runningProcesses(context) as ArrayList<*>
                // The first listener receives the process count, while the extra callback receives
                // per-process percentages.
                onListProcess.invoke(list.size.toInt())
                var index = 0
                for (o1 in list) {
                    val next = index + 1
                    if (index < 0) {
                        AppUtils.throwIndexOverflow()
                    }
                    activityManager.killBackgroundProcesses((o1 as ProcessInfo).packageName)
                    // This blocks the subscribing thread for 50 ms per process, so 20 processes
                    // take at least one second.
                    Thread.sleep(50)
                    onProcess.invoke(((index.toFloat() / list.size) * 100).toInt())
                    index = next
                }
                emitter.onComplete()
            }
        }
    }
}
