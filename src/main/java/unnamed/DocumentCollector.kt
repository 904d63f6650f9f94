package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * App scan from Android 11: one installed app's Android/data/<package>/cache read through the
 * granted Android/data tree ([uri]); reports the app's name and cache size, and gives nothing when
 * the cache is empty or unreadable.
 */
class DocumentCollector(
    val uri: Uri,
    val packageManager: PackageManager,
    val context: Context,
    val scanner: CachedAppScanner,
    val onProgress: (HashMap<String, Any>) -> Unit,
    val kind: Int
) : Function<Any, ObservableSource<JunkCleanAppItem>> {
    override fun apply(input: Any): ObservableSource<JunkCleanAppItem> {
        val app = input as ApplicationInfo
        return try {
            val files = scanner.collectDocumentFiles(context, Uri.parse("$uri%2F${app.packageName}%2Fcache"), ArrayList())
            val size = files.sumOf { it.length() }
            if (size == 0L) return Observable.empty()
            val item = JunkCleanAppItem()
            item.label = packageManager.getApplicationLabel(app).toString()
            item.icon = packageManager.getApplicationIcon(app)
            item.size = size
            item.paths = files.map { it.uri.toString() }
            item.files = files
            item.type = JunkCleanType.INSTALL
            onProgress(scanner.createFileInfo(item.label, size))
            Observable.just(item)
        } catch (e: Exception) {
            Observable.empty()
        }
    }
}
