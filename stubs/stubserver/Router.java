/*
 * Stand-in for the app's backend, used for local runs and tests: routes each request to the
 * handler whose method and path pattern match, in registration order.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Router implements HttpHandler {

    /** One endpoint. */
    public interface Action {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Action action;

        Route(String method, Pattern pattern, Action action) {
            this.method = method;
            this.pattern = pattern;
            this.action = action;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * Adds a route. The pattern is matched against the whole raw path (query excluded, repeated
     * slashes collapsed); "{x}" stands for one path segment, "{x*}" for one or more segments.
     */
    public void add(String method, String path, Action action) {
        String regex = path.replaceAll("\\{[A-Za-z0-9_]+\\*\\}", "(.+?)")
                .replaceAll("\\{[A-Za-z0-9_]+\\}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile("^" + regex + "/?$"), action));
    }

    public void get(String path, Action action) { add("GET", path, action); }
    public void post(String path, Action action) { add("POST", path, action); }
    public void put(String path, Action action) { add("PUT", path, action); }
    public void patch(String path, Action action) { add("PATCH", path, action); }
    public void delete(String path, Action action) { add("DELETE", path, action); }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String method = exchange.getRequestMethod();
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(rawPath);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(method)) {
                    continue;
                }
                List<String> groups = new ArrayList<>();
                for (int i = 1; i <= m.groupCount(); i++) {
                    groups.add(Call.decode(m.group(i)));
                }
                Call call = new Call(exchange, rawPath, groups);
                route.action.handle(call);
                if (!call.isAnswered()) {
                    call.json(204, null);
                }
                return;
            }
            JsonObject error = new JsonObject();
            error.addProperty("error", pathKnown ? "method not allowed" : "not found");
            error.addProperty("path", rawPath);
            Call.send(exchange, pathKnown ? 405 : 404, "application/json",
                    error.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            try {
                Call.send(exchange, 500, "application/json", error.toString().getBytes("UTF-8"));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            exchange.close();
        }
    }
}
