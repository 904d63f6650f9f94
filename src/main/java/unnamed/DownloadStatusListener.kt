package unnamed

/** Told when the 60 FPS config download fails (DownloadTask.onError). */
interface DownloadStatusListener {
    fun onDownloadFailed()
}
