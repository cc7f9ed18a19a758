/*
 * Stand-in for the app's backend, used for local runs and tests. It is not the real service: a
 * small HTTP server on a free localhost port that answers the endpoints of the app's Retrofit
 * interfaces over in-memory state (see Store), seeded with one user and two projects.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts and stops the stand-in server. {@link #start()} binds a free port on the loopback
 * address and returns the base URL ("http://127.0.0.1:PORT", no trailing slash), which is what
 * the app's base-URL setting must carry (see target/server-notes.md).
 */
public class StubServer {

    private final Store store;
    private final Router router;
    private final AuthHandler auth;
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer() {
        this(new Store());
    }

    public StubServer(Store store) {
        this.store = store;
        this.router = new Router();
        // One handler per feature area. Order matters only where two patterns could match the
        // same path: the more specific areas come first, the generic OSS-object and markup
        // routes (any base path) last.
        auth = new AuthHandler(store);
        auth.register(router);
        new UsersHandler(store).register(router);
        new ProjectsHandler(store).register(router);
        new DocumentsHandler(store).register(router);
        new DerivativesHandler(store).register(router);
        new IssuesHandler(store).register(router);
        new RfisHandler(store).register(router);
        new ChecklistsHandler(store).register(router);
        new DailyLogsHandler(store).register(router);
        new SubmittalsHandler(store).register(router);
        new LocationsHandler(store).register(router);
        new OssHandler(store).register(router);
        new MarkupsHandler(store).register(router);
        new PagesHandler(store).register(router);
    }

    /** Starts on a free port. Returns the base URL. */
    public synchronized String start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0 picks a free one). Returns the base URL. */
    public synchronized String start(int port) throws IOException {
        if (http != null) {
            return baseUrl;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
        return baseUrl;
    }

    /**
     * A token this server issued and has since forgotten (revoked, or expired by a test) gets 401,
     * as the real service answers an expired token; everything else goes to the router.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "").trim();
        if (token != null && token.matches("(at|st)-.+") && !store.isTokenLive(token)) {
            Call.send(exchange, 401, "application/json", "{\"error\":\"The token has expired or is invalid\"}".getBytes("UTF-8"));
            exchange.close();
            return;
        }
        router.handle(exchange);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Store getStore() {
        return store;
    }

    /** The sign-in page the app opens: base URL + "/signin?agent=mobile". */
    public String getSignInUrl() {
        return baseUrl + "/signin?agent=mobile";
    }

    /**
     * A b3docsoauth callback URL with fresh tokens, as the sign-in page redirects to (user: an
     * e-mail or name, null for the seeded user).
     */
    public String signInCallback(String user) {
        return auth.callbackFor(user);
    }

    /**
     * The port main() uses when given none: the one the bundled res/raw/local_config.json names,
     * so a manual run needs no override. Tests call start() and get a free port instead.
     */
    public static final int DEFAULT_PORT = 8765;

    /** Starts the server (optional first argument: port, 0 for a free one) and prints its URL until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = new StubServer();
        String url = server.start(port);
        System.out.println(url);
        System.out.println("sign-in page: " + server.getSignInUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
