// Stand-in for PRDownloader's Error (library not served): why a download failed.
package unnamed;

public final class DownloadError {
    public final Exception cause;

    public DownloadError(Exception cause) {
        this.cause = cause;
    }
}
