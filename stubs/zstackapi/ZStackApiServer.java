// Stand-in for the ZStack management server, which commands other machines and is not rebuilt here:
// an HTTP server on loopback holding the accounts, hosts and VMs of a JSON data file. It checks an
// account's name and the SHA-512 hex of its password at login, issues sessions, refuses unknown
// sessions, and answers VM queries by their "field=value" conditions, with start, limit and total.
// Start: ZStackApiServer <port> <data file>
package zstackapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves two loopback contexts from one parsed data object. Login compares the posted accountName
 * and password with each entry of accounts; on a match it records a random session uuid and
 * returns it with create and expiry times, otherwise it answers 401. The VM query first requires
 * an Authorization header naming a recorded session. It then keeps the vms whose named field
 * equals each q condition's value as a string and returns at most limit of them from index start,
 * with the match count as total when replyWithCount is set. Sessions are never removed, so the
 * expiredDate sent back is never enforced.
 */
public class ZStackApiServer {
    private static final long SESSION_MILLIS = 2 * 3600 * 1000L;

    private final JsonObject data;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public ZStackApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/zstack/v1/accounts/login", this::logIn);
        server.createContext("/zstack/v1/vm-instances", this::queryVms);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(args[1]), StandardCharsets.UTF_8)) {
            new ZStackApiServer(Integer.parseInt(args[0]), JsonParser.parseReader(reader).getAsJsonObject());
        }
        System.out.println("ZStack API stand-in listening on http://127.0.0.1:" + args[0] + "/zstack");
    }

    private void logIn(HttpExchange exchange) throws IOException {
        JsonObject params = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("logInByAccount");
        String name = params.has("accountName") ? params.get("accountName").getAsString() : null;
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            if (a.get("name").getAsString().equals(name) && a.get("password").equals(params.get("password"))) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long now = System.currentTimeMillis();
                String uuid = UUID.randomUUID().toString().replace("-", "");
                JsonObject session = new JsonObject();
                session.addProperty("uuid", uuid);
                session.addProperty("createDate", format.format(new Date(now)));
                session.addProperty("expiredDate", format.format(new Date(now + SESSION_MILLIS)));
                sessions.add(uuid);
                JsonObject answer = new JsonObject();
                answer.add("inventory", session);
                reply(exchange, 200, answer);
                return;
            }
        }
        reply(exchange, 401, error("Wrong account name or password",
                "the account[name:" + name + "] does not exist or its password is wrong"));
    }

    private void queryVms(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String sessionId = auth == null ? null : auth.replaceFirst("^OAuth ", "");
        if (!sessions.contains(sessionId)) {
            reply(exchange, 401, error("Invalid session", "the session[uuid:" + sessionId + "] is not valid or has expired"));
            return;
        }
        int start = 0;
        int limit = Integer.MAX_VALUE;
        boolean replyWithCount = false;
        List<String[]> conditions = new ArrayList<>();
        String query = exchange.getRequestURI().getQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            String[] kv = param.split("=", 2);
            if (kv[0].equals("start")) {
                start = Integer.parseInt(kv[1]);
            } else if (kv[0].equals("limit")) {
                limit = Integer.parseInt(kv[1]);
            } else if (kv[0].equals("replyWithCount")) {
                replyWithCount = Boolean.parseBoolean(kv[1]);
            } else if (kv[0].equals("q")) {
                conditions.add(kv[1].split("=", 2));
            }
        }
        JsonArray matched = new JsonArray();
        for (JsonElement vm : data.getAsJsonArray("vms")) {
            boolean matches = true;
            for (String[] condition : conditions) {
                JsonElement value = vm.getAsJsonObject().get(condition[0]);
                matches &= value != null && value.isJsonPrimitive() && value.getAsString().equals(condition[1]);
            }
            if (matches) {
                matched.add(vm);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < matched.size() && i - start < limit; i++) {
            page.add(matched.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("inventories", page);
        if (replyWithCount) {
            answer.addProperty("total", matched.size());
        }
        reply(exchange, 200, answer);
    }

    private static JsonObject error(String description, String details) {
        JsonObject error = new JsonObject();
        error.addProperty("description", description);
        error.addProperty("details", details);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
