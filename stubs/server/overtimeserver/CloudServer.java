/*
 * Stands in for the app's cloud server, which cannot be had here. A small working replacement: it
 * keeps each user's records, settings and account in memory, saved to one JSON data file that also
 * holds the app's config (home tab, "more" tabs, action links, messages, weather). It answers only
 * what the app's NetUtils, ActionHttp, ServiceUtils.initMessage and the weather stand-in ask.
 *
 * GET  /config?key=homeTab|tabs|links|messages|weather    a part of the config
 * GET  /<kind>?userId=..&field=value..                     the user's rows of a kind whose fields match
 *                                                          (overtime also from=/to= on its yyyy-MM-dd date)
 * POST /<kind>?userId=..  (a JSON row)                     keeps the row, replacing the one with its key
 * DELETE /<kind>?userId=..&<key>=value                     drops the row with that key
 * Kinds and their keys: overtime (date), hourlywork (id), pricetype (id), wage (monthtime); user,
 * salary and attendance hold one row each. wage, salary and attendance answer one row or null.
 */
package overtimeserver;

import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CloudServer {

    private static final Map<String, String> KEYS = new HashMap<>();
    private static final List<String> SINGLE = Arrays.asList("wage", "salary", "attendance");

    static {
        KEYS.put("overtime", "date");
        KEYS.put("hourlywork", "id");
        KEYS.put("pricetype", "id");
        KEYS.put("wage", "monthtime");
        KEYS.put("user", null);
        KEYS.put("salary", null);
        KEYS.put("attendance", null);
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final File dataFile;
    private final JsonObject data;
    private final HttpServer server;

    /** Serves on 127.0.0.1:port (0: any free port) the data kept in dataFile. */
    public CloudServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        data = gson.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        if (!data.has("users")) {
            data.add("users", new JsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: port and data file. */
    public static void main(String[] args) throws IOException {
        CloudServer server = new CloudServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + server.getPort() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String kind = exchange.getRequestURI().getPath().substring(1);
        String userId = query.remove("userId");
        JsonElement answer;
        if (kind.equals("config") && exchange.getRequestMethod().equals("GET")) {
            answer = data.getAsJsonObject("config").get(query.get("key"));
        } else if (!KEYS.containsKey(kind) || userId == null || userId.isEmpty()) {
            respond(exchange, HttpURLConnection.HTTP_NOT_FOUND, "null");
            return;
        } else if (exchange.getRequestMethod().equals("POST")) {
            JsonObject row = gson.fromJson(new String(ByteStreams.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
            row.addProperty("userId", userId);
            if (row.has("version")) {
                row.add("lastVersion", row.get("version"));
            }
            String key = KEYS.get(kind) == null ? "" : row.get(KEYS.get(kind)).getAsString();
            table(userId, kind).add(key, row);
            answer = saved();
        } else if (exchange.getRequestMethod().equals("DELETE") && KEYS.get(kind) != null) {
            table(userId, kind).remove(query.get(KEYS.get(kind)));
            answer = saved();
        } else {
            JsonObject table = table(userId, kind);
            JsonArray rows = new JsonArray();
            for (String key : new TreeSet<>(table.keySet())) {
                JsonObject row = table.getAsJsonObject(key);
                if (matches(row, query)) {
                    rows.add(row);
                }
            }
            answer = !SINGLE.contains(kind) ? rows : rows.size() > 0 ? rows.get(0) : null;
        }
        respond(exchange, HttpURLConnection.HTTP_OK, gson.toJson(answer == null ? JsonNull.INSTANCE : answer));
    }

    /** Writes the data file; the answer to a write. */
    private JsonObject saved() throws IOException {
        Files.write(dataFile.toPath(), gson.toJson(data).getBytes(StandardCharsets.UTF_8));
        JsonObject success = new JsonObject();
        success.addProperty("code", 200);
        return success;
    }

    private JsonObject table(String userId, String kind) {
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(userId)) {
            users.add(userId, new JsonObject());
        }
        JsonObject user = users.getAsJsonObject(userId);
        if (!user.has(kind)) {
            user.add(kind, new JsonObject());
        }
        return user.getAsJsonObject(kind);
    }

    /** Every asked field equals the row's (an empty value asks nothing); from/to bound the date. */
    private static boolean matches(JsonObject row, Map<String, String> query) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            String value = entry.getValue();
            String field = entry.getKey();
            if (field.equals("from") || field.equals("to")) {
                int order = row.get("date").getAsString().compareTo(value);
                if (field.equals("from") ? order < 0 : order > 0) {
                    return false;
                }
            } else if (!value.isEmpty() && (!row.has(field) || !row.get(field).getAsString().equals(value))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
