// Stand-in for PRDownloader's Core (library not served): holds the thread pools of the downloads.
package unnamed;

public final class Downloader {
    private static Downloader instance;

    public final DefaultThreadPools threadPools = new DefaultThreadPools();

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }
}
