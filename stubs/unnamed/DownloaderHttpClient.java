// Stand-in for PRDownloader's HttpClient (library not served): a plain HttpURLConnection GET that
// writes the whole body to the target file.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderHttpClient {
    /** Downloads url into target (its folder is created); throws on an HTTP error or I/O failure. */
    public File download(String url, File target, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        String userAgent = DownloaderConfig.instance.userAgent;
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File dir = target.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return target;
        } finally {
            connection.disconnect();
        }
    }
}
