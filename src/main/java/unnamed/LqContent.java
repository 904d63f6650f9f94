package unnamed;

import java.util.List;

/**
 * One entry of the Liên Quân content server (JSON): a map mod (name, description, files) or a
 * video/news link (name, description, url).
 */
public class LqContent {
    public String name;
    public String description;
    public String url;
    public List<ModFile> files;

    /** One file of a map mod: fetched from url (relative to the server) and written to path (relative to external storage). */
    public static class ModFile {
        public String path;
        public String url;
    }
}
