// Stand-in for the Lien Quan 60 FPS config server (its real address is hidden in CipherCore, which
// gives no key here): a small HTTP server on this machine. It answers GET /fps/configs with the list
// of per-device config files (FileFps JSON) and GET /fps/files/<n> with the bytes of config n.
// Point the app at it with the setting -Dfpslienquan.api.url=<baseUrl()>.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FpsConfigServer {
    private final HttpServer server;
    private final Map<String, byte[]> configs = new LinkedHashMap<>();

    public FpsConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fps/configs", this::list);
        server.createContext("/fps/files/", this::file);
    }

    /** Adds the config file served for one device model (matched on the lower-case model name). */
    public FpsConfigServer addConfig(String deviceModel, byte[] content) {
        configs.put(deviceModel, content);
        return this;
    }

    public FpsConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void list(HttpExchange exchange) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 0;
        for (String model : configs.keySet()) {
            Map<String, Object> fps = new LinkedHashMap<>();
            fps.put("idFps", id);
            fps.put("nameFps", model);
            fps.put("nameLowerFps", model.toLowerCase(Locale.ROOT));
            fps.put("urlFps", baseUrl() + "fps/files/" + id);
            list.add(fps);
            id++;
        }
        send(exchange, 200, new Gson().toJson(list).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int index;
        try {
            index = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            index = -1;
        }
        List<byte[]> files = new ArrayList<>(configs.values());
        if (index < 0 || index >= files.size()) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, files.get(index), "application/octet-stream");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
