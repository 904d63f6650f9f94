// Stand-in for PRDownloader's DownloadRequestBuilder (library not served): what to fetch and where
// to put it.
package unnamed;

public final class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
