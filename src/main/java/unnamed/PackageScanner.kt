package unnamed

import android.content.pm.PackageManager
import android.os.Environment
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Leftover APK files on external storage, each reported with its name and size. A row keeps the
 * file's path as packageName and the app icon read from the APK.
 */
class PackageScanner(
    val scanner: CachedAppScanner,
    val onProgress: (HashMap<String, Any>) -> Unit,
    val packageManager: PackageManager,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : SingleOnSubscribe<List<AppInfo>> {
    override fun subscribe(emitter: SingleEmitter<List<AppInfo>>) {
        val apks = scanner.collectApkFiles(ArrayList(), Environment.getExternalStorageDirectory().path).map { file ->
            val info = AppInfo()
            info.packageName = file.path
            info.label = file.name
            info.size = file.length()
            packageManager.getPackageArchiveInfo(file.path, 0)?.applicationInfo?.let { app ->
                app.sourceDir = file.path
                app.publicSourceDir = file.path
                info.icon = packageManager.getApplicationIcon(app)
            }
            onProgress(scanner.createFileInfo(info.label, file.length()))
            info
        }
        emitter.onSuccess(apks)
    }
}
