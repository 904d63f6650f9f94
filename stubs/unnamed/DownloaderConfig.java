// Stand-in for PRDownloader's PRDownloaderConfig (library not served): the shared download settings
// that MainApplication fills in and every DownloadTask reads (timeouts in ms, user agent, client).
package unnamed;

public final class DownloaderConfig {
    public static final DownloaderConfig instance = new DownloaderConfig();

    public int readTimeout;
    public int writeTimeout;
    public int connectTimeout;
    public String userAgent;
    public DownloaderHttpClient httpClient = new DownloaderHttpClient();
    public DownloaderDbHelper dbHelper;
}
