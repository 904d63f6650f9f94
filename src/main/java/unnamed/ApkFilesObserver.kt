package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Turns the APK files found on storage (FileItem) into app-manager rows: the file name as subtitle,
 * its path as description, its size as createTime and its date as updateTime.
 */
class ApkFilesObserver(val handler: BaseMigration, val callback: (List<AppInfo2>) -> Unit) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        handler.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(files: Any) {
        callback((files as List<FileItem>).map { file ->
            AppInfo2().apply {
                subtitle = file.name
                description = file.path
                createTime = file.size
                updateTime = file.modifiedTime?.toLong() ?: 0L
            }
        })
    }

    override fun onError(e: Throwable) {
    }
}
