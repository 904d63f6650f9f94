// Stand-in for PRDownloader's database helper (library not served). The real one records partial
// downloads so they can resume; nothing here pauses or resumes, so it keeps no records.
package unnamed;

public final class DownloaderDbHelper {
}
