package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.documentfile.provider.DocumentFile
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function
import java.io.File

/**
 * Mode 0 (processJunkList) deletes the chosen junk: each app cache's files, or each APK file,
 * reporting its name and size. Mode 1 (app scan before Android 11) turns one installed app into
 * its Android/data/<package>/cache item, or nothing when that cache is empty.
 */
class JunkListProcessor : Function<Any, ObservableSource<JunkCleanAppItem>>, SingleOnSubscribe<List<Any?>> {
    val first: Any?
    val second: Any?
    val scanner: CachedAppScanner
    val mode: Int

    constructor(packageManager: PackageManager, context: Context, scanner: CachedAppScanner, mode: Int) {
        this.first = packageManager
        this.second = context
        this.scanner = scanner
        this.mode = mode
    }

    constructor(list: List<Any?>, onProgress: (HashMap<String, Any>) -> Unit, scanner: CachedAppScanner, mode: Int) {
        this.first = list
        this.second = onProgress
        this.scanner = scanner
        this.mode = mode
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<List<Any?>>) {
        val list = first as List<Any?>
        val onProgress = second as (HashMap<String, Any>) -> Unit
        for (item in list) {
            if (item is JunkCleanAppItem) {
                item.files?.forEach { (it as? File)?.delete() ?: (it as? DocumentFile)?.delete() }
                onProgress(scanner.createFileInfo(item.label, item.size ?: 0L))
            }
            if (item is AppInfo) {
                // An APK row keeps its file path as packageName.
                File(item.packageName).delete()
                onProgress(scanner.createFileInfo(item.label, item.size ?: 0L))
            }
        }
        emitter.onSuccess(list)
    }

    override fun apply(input: Any): ObservableSource<JunkCleanAppItem> {
        val packageManager = first as PackageManager
        val context = second as Context
        val app = input as ApplicationInfo
        val item = JunkCleanAppItem()
        try {
            item.label = packageManager.getApplicationLabel(app).toString()
            item.icon = packageManager.getApplicationIcon(app)
            val filesPath = context.getExternalFilesDir(null)!!.path
            // <storage root>/Android/data/<package>/cache of the scanned app.
            val cacheDir = File(filesPath.substring(0, filesPath.indexOf("/Android")) + "/Android/data/" + app.packageName, "cache")
            val paths = scanner.collectFilePaths(context, ArrayList(), cacheDir.path)
            item.paths = paths
            item.files = paths.map { File(it) }
            item.size = paths.sumOf { File(it).length() }
            item.type = JunkCleanType.INSTALL
        } catch (e: Exception) {
            return Observable.empty()
        }
        return if ((item.size ?: 0L) > 0L) Observable.just(item) else Observable.empty()
    }
}
