// Stand-in for the Liên Quân content server that the old version's map-mod and see-more screens read
// (maps.json, videos.json, news.json and the map-mod files): a small HTTP server on this machine's
// loopback. Point the setting k_lq_content_url (unnamed.MemoryUtils) at url().
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LqContentServer {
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

    private final HttpServer server;

    /** Starts serving on the given port (0: any free port). */
    public LqContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body = body(exchange.getRequestURI().getPath().substring(1));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    static byte[] body(String path) {
        String text = path.equals("maps.json") ? MAPS : path.equals("videos.json") ? VIDEOS
                : path.equals("news.json") ? NEWS : path.startsWith("files/") ? "map mod " + path.substring(6) : null;
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
