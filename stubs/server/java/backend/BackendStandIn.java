// Stand-in for the app's backend and its IP-lookup service (neither can be had here): a small HTTP server on
// 127.0.0.1 that serves the settings and servers of stubs/server/backend-data.json and records what the app posts.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class BackendStandIn {
    public static final Path DATA = Paths.get("stubs/server/backend-data.json");

    public final HttpServer server;
    public final JsonObject data;
    /** Bodies the app posted, by path, in arrival order. */
    public final Map<String, List<JsonElement>> recorded = new ConcurrentHashMap<>();

    public BackendStandIn(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn backend = new BackendStandIn(port);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<JsonElement> recorded(String path) {
        return recorded.getOrDefault(path, new ArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/flags/")) {
                send(exchange, 200, "image/png", flag(path.substring(7).replace(".png", "")));
                return;
            }
            JsonElement body = null;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = JsonParser.parseReader(reader);
            } catch (RuntimeException ignored) {
                // no or unreadable body
            }
            recorded.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(body == null ? new JsonObject() : body);
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            JsonElement answer = answer(path, body, caller);
            if (answer == null) {
                sendJson(exchange, 404, wrap(null));
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, wrap(null));
        }
    }

    private JsonElement answer(String path, JsonElement body, String caller) {
        switch (path) {
            case "/api/app-setting":
                return wrap(data.get("appSetting"));
            case "/api/servers":
                return wrap(servers());
            case "/api/server-detail":
                String ip = body.getAsJsonObject().get("ip").getAsString();
                for (JsonElement server : servers()) {
                    if (server.getAsJsonObject().get("ip").getAsString().equals(ip)) {
                        return wrap(server);
                    }
                }
                return null;
            case "/api/domains":
                JsonObject domain = new JsonObject();
                domain.addProperty("domain", url());
                JsonArray domains = new JsonArray();
                domains.add(domain);
                return wrap(domains);
            case "/api/session":
            case "/api/last-experience":
            case "/api/feedback":
            case "/api/ping":
                return wrap(body);
            case "/ip/local":
                return lookup(caller);
            case "/ip/list":
                JsonArray found = new JsonArray();
                for (JsonElement item : body.getAsJsonArray()) {
                    JsonObject ipInfo = lookup(item.getAsJsonObject().get("query").getAsString());
                    if (ipInfo != null) {
                        found.add(ipInfo);
                    }
                }
                return found;
            default:
                return null;
        }
    }

    /** The served servers, each with a flag image URL on this server. */
    private JsonArray servers() {
        JsonArray servers = data.getAsJsonArray("servers").deepCopy();
        for (JsonElement server : servers) {
            JsonObject item = server.getAsJsonObject();
            item.addProperty("image", url() + "/flags/" + item.get("countryCode").getAsString() + ".png");
        }
        return servers;
    }

    private JsonObject lookup(String ip) {
        JsonObject table = data.getAsJsonObject("ipTable");
        if (!table.has(ip)) {
            return null;
        }
        JsonObject ipInfo = table.getAsJsonObject(ip).deepCopy();
        ipInfo.addProperty("query", ip);
        return ipInfo;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    /** A 16x12 flag in one colour taken from the country code. */
    private static byte[] flag(String countryCode) throws IOException {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((countryCode.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 12; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int code, JsonElement json) throws IOException {
        send(exchange, code, "application/json", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java backend.BackendStandIn [port]. */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.url());
    }
}
