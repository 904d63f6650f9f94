package unnamed

import java.io.File

/** Hands a finished 60 FPS config download to its presenter ([host]); failures go to host.listener. */
class ActivityDownloadCallback(@JvmField val host: LienQuanPresenterImpl) : DownloadCallback {
    override fun onComplete(response: DownloadResponse) {
        host.onDownloaded(File(response.filePath))
    }
}
