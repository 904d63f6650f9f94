// Stand-in for PRDownloader's OnDownloadListener success side (library not served): told on the
// main thread when a download has finished.
package unnamed;

public interface DownloadCallback {
    void onComplete(DownloadResponse response);
}
