// Replacement for the ZStack Java SDK (not served by any registry here): the shared client. It holds
// the configuration and sends each action's one HTTP request to the ZStack API.
package org.zstack.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ZSClient {
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private static ZSConfig config;

    public static void configure(ZSConfig c) {
        config = c;
    }

    /**
     * Sends one request to http://hostname:port/contextPath/v1/path and returns the answer's JSON;
     * it holds "error" when the API refuses the call or can't be reached.
     */
    static JsonObject send(String method, String path, String sessionId, Object body) {
        try {
            URL url = new URL("http", config.hostname, config.port, "/" + config.contextPath + "/v1/" + path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method);
            conn.setReadTimeout((int) config.readTimeoutMillis);
            if (sessionId != null) {
                conn.setRequestProperty("Authorization", "OAuth " + sessionId);
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.getOutputStream().write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            ErrorCode error = new ErrorCode();
            error.description = "cannot reach the ZStack API";
            error.details = e.toString();
            JsonObject answer = new JsonObject();
            answer.add("error", GSON.toJsonTree(error));
            return answer;
        }
    }
}
