package unnamed

import android.content.Context
import android.os.Environment
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File

/**
 * App-manager file work on the selected rows, reporting each step's percent to [onProgress]:
 * kind 0 deletes the APK files (description = path), kind 1 copies the apps' APKs (description =
 * installed APK) to TurboBoost/Backup as "<name>_<version>.apk".
 */
class DeleteFileSource(
    val items: List<AppInfo2>,
    val onProgress: (Int) -> Unit,
    val context: Context,
    val kind: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val folder = File(Environment.getExternalStorageDirectory(), "TurboBoost/Backup")
        try {
            items.forEachIndexed { index, item ->
                val file = File(item.description ?: "")
                if (kind == 0) {
                    check(file.delete() || !file.exists()) { "Cannot delete ${file.path}" }
                } else {
                    folder.mkdirs()
                    file.copyTo(File(folder, "${item.title}_${item.subtitle}.apk"), true)
                }
                onProgress((index + 1) * 100 / items.size)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
