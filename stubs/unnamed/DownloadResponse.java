// Stand-in for PRDownloader's Response (library not served): where a finished download was written.
package unnamed;

public final class DownloadResponse {
    public final String filePath;

    public DownloadResponse(String filePath) {
        this.filePath = filePath;
    }
}
