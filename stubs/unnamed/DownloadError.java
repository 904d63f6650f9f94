// Stand-in for PRDownloader's Error (library not served): a download failed.
package unnamed;

public final class DownloadError {
    public DownloadError(Exception cause) {
    }
}
