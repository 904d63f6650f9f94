package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.documentfile.provider.DocumentFile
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

    constructor(packageManager: PackageManager, context: Context, scanner: CachedAppScanner, @Suppress("UNUSED_PARAMETER") mode: Int) {
        this.first = packageManager
        this.second = context
        this.scanner = scanner
    }

    constructor(list: List<Any?>, onProgress: (HashMap<String, Any>) -> Unit, scanner: CachedAppScanner, @Suppress("UNUSED_PARAMETER") mode: Int) {
        this.first = list
        this.second = onProgress
        this.scanner = scanner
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
        // The item is built by MultiModeTask kind 0; a failed read gives an empty item, dropped here.
        val item = MultiModeTask(first, second, scanner, 0).apply(input) as JunkCleanAppItem
        item.files = item.paths?.map { File(it) }
        return if ((item.size ?: 0L) > 0L) Observable.just(item) else Observable.empty()
    }
}
