package unnamed

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.format.Formatter
import com.privetor.sn.fpslienquan.R
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import java.io.File

/** Deep scan previews of photos (kind 0) and audio (kind 1): see [mediaPreview]. */
class PreviewLoader(val context: Context, val kind: Int) : SingleOnSubscribe<HashMap<String, Any>> {
    override fun subscribe(emitter: SingleEmitter<HashMap<String, Any>>) {
        val uri = if (kind == 0) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        emitter.onSuccess(mediaPreview(context, uri))
    }
}

/** Deep scan preview of videos (kind 1), or the free-memory line (any other kind). */
class StorageLoader(val context: Context, val kind: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        if (kind == 1) {
            emitter.onSuccess(mediaPreview(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
        } else {
            val memoryInfo = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            emitter.onSuccess(context.getString(R.string.clean_memory, Formatter.formatShortFileSize(context, memoryInfo.availMem)))
        }
    }
}

/**
 * The existing, non-empty media files of [uri], newest first: HM_LIST_STRING holds their paths and
 * HM_SIZE_FILE their formatted total size.
 */
fun mediaPreview(context: Context, uri: Uri): HashMap<String, Any> {
    val paths = ArrayList<String>()
    var size = 0L
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null,
        MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
        while (cursor.moveToNext()) {
            val file = File(cursor.getString(0) ?: "")
            if (file.isFile && file.length() > 0) {
                paths.add(file.path)
                size += file.length()
            }
        }
    }
    return hashMapOf("HM_SIZE_FILE" to Formatter.formatShortFileSize(context, size), "HM_LIST_STRING" to paths)
}

/**
 * Observer of one deep-scan result: the subscription goes to the repository, the result to
 * [onResult] (on the main thread). A failed scan leaves its card as it is.
 */
open class DeepScanObserver<T>(val holder: BaseMigration, val onResult: (T) -> Unit) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        holder.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any) {
        onResult(result as T)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}

typealias StorageResultObserver = DeepScanObserver<List<ChartEntry>>
typealias MemoryResultObserver = DeepScanObserver<String>
typealias PhotoPreviewObserver = DeepScanObserver<HashMap<String, Any>>
typealias VideoPreviewObserver = DeepScanObserver<HashMap<String, Any>>
typealias AudioPreviewObserver = DeepScanObserver<HashMap<String, Any>>
typealias AppPreviewObserver = DeepScanObserver<HashMap<String, Any>>
