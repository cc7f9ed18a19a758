/*
 * Stand-in for the app's backend, used for local runs and tests: one request and its answer,
 * with small helpers to read path values, query, headers and bodies and to send JSON or bytes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {

    private final HttpExchange exchange;
    private final String path;
    private final List<String> params;
    private final Map<String, String> query;
    private byte[] body;
    private boolean answered;

    Call(HttpExchange exchange, String path, List<String> params) {
        this.exchange = exchange;
        this.path = path;
        this.params = params;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    public String method() { return exchange.getRequestMethod(); }

    public String path() { return path; }

    /** The i-th path value of the matched pattern, percent-decoded ("+" stays "+"). */
    public String param(int i) { return params.get(i); }

    /** A query value, or null when absent. */
    public String query(String name) { return query.get(name); }

    public int queryInt(String name, int defaultValue) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** The bearer value of the Authorization header, or null. */
    public String bearer() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        return value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim();
    }

    /** "http://host:port" as the client addressed this server. */
    public String baseUrl() {
        String host = header("Host");
        if (host == null) {
            host = exchange.getLocalAddress().getAddress().getHostAddress() + ":"
                    + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    public byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            }
        }
        return body;
    }

    public String bodyString() throws IOException {
        return new String(body(), StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON, or null when it is empty or not JSON. */
    public JsonElement bodyJson() throws IOException {
        String text = bodyString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body as a JSON object; an empty object when it is missing or not an object. */
    public JsonObject bodyObject() throws IOException {
        JsonElement element = bodyJson();
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The body read as a form (a=1&b=2). */
    public Map<String, String> form() throws IOException {
        return parseForm(bodyString());
    }

    public boolean isAnswered() { return answered; }

    public void ok(JsonElement json) throws IOException { json(200, json); }

    /** Sends JSON; a null element sends an empty body. */
    public void json(int status, JsonElement json) throws IOException {
        bytes(status, "application/json; charset=utf-8",
                json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void bytes(int status, String contentType, byte[] data) throws IOException {
        answered = true;
        send(exchange, status, contentType, data);
    }

    public void html(int status, String html) throws IOException {
        bytes(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a 302 to the location, with a small page carrying the same link. */
    public void redirect(String location, String html) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        bytes(302, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public void notFound(String what) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", "not found");
        error.addProperty("detail", what);
        json(404, error);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = data.length == 0 || status == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, empty ? -1 : data.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** Percent-decoding of a path value; unlike form decoding it keeps "+" as it is. */
    static String decode(String raw) {
        if (raw == null || raw.indexOf('%') < 0) {
            return raw;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '%' && i + 2 < raw.length()) {
                out.write(Integer.parseInt(raw.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }
}
