// Stand-in for the Liên Quân content server that the old version's map-mod and see-more screens read
// (maps.json, videos.json, news.json and the map-mod files): a small HTTP server on this machine's
// loopback. Point the setting k_lq_content_url (unnamed.MemoryUtils) at url().
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class LqContentServer implements Runnable {
    static final String MAPS = "[{\"name\":\"Snow map\",\"description\":\"Winter ground and trees\",\"files\":["
            + "{\"path\":\"Android/data/com.garena.game.kgvn/files/Resources/Scene/snow_map.bytes\",\"url\":\"files/snow_map.bytes\"}]},"
            + "{\"name\":\"Night map\",\"description\":\"Dark sky, lit lanes\",\"files\":["
            + "{\"path\":\"Android/data/com.garena.game.kgvn/files/Resources/Scene/night_map.bytes\",\"url\":\"files/night_map.bytes\"}]}]";
    static final String VIDEOS = "[{\"name\":\"Jungle guide\",\"description\":\"Clear the jungle fast\","
            + "\"url\":\"https://www.youtube.com/results?search_query=lien+quan+jungle\"},"
            + "{\"name\":\"Top plays\",\"description\":\"Best plays of the week\","
            + "\"url\":\"https://www.youtube.com/results?search_query=lien+quan+top+plays\"}]";
    static final String NEWS = "[{\"name\":\"New season\",\"description\":\"What changes this season\","
            + "\"url\":\"https://lienquan.garena.vn/\"}]";

    private final ServerSocket socket;

    /** Starts serving on the given port (0: any free port). */
    public LqContentServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "lq-content-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void close() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String request = in.readLine();
                for (String line = request; line != null && !line.isEmpty(); line = in.readLine()) {
                    // skip the headers
                }
                byte[] body = body(request == null ? "" : request.split(" ")[1].substring(1));
                String head = body == null ? "404 Not Found" : "200 OK";
                if (body == null) body = new byte[0];
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + head + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // closed, or a broken request: go on with the next one
            }
        }
    }

    static byte[] body(String path) {
        String text = path.equals("maps.json") ? MAPS : path.equals("videos.json") ? VIDEOS
                : path.equals("news.json") ? NEWS : path.startsWith("files/") ? "map mod " + path.substring(6) : null;
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
