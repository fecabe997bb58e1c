// Stands in for: the analytics collector server (sessions, events, screen views, API stats, crash and
// non-fatal reports, feedback, in-app update check), which can't be had. Runs on 127.0.0.1.
package stubs.analytics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A small working collector: it keeps every request it gets (method, path, query, body) and answers
 * {"result":"success"}; the update check ({@code .../getupdateinfo}, the zennonix SDK's {@code .../getupdates}) is answered with the JSON held in
 * {@link #updateInfo}, which starts from the system property {@code stub.analytics.update} (an empty
 * answer, no update, when unset).
 */
public final class AnalyticsCollector {
    /** One request as the collector received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();
    public volatile String updateInfo = System.getProperty("stub.analytics.update", "{}");

    /** Starts the collector on 127.0.0.1; port 0 takes a free port. */
    public AnalyticsCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's setting should point at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The requests whose path contains the given part, e.g. "addevents". */
    public synchronized List<Received> received(String pathPart) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) {
            if (r.path.contains(pathPart)) out.add(r);
        }
        return out;
    }

    private boolean stopped;

    /**
     * Stops answering (a second call does nothing). The server is stopped outside the lock: stopping waits for the
     * dispatcher, which may be in handle() waiting for the lock to record a late request.
     */
    public void stop() {
        synchronized (this) {
            if (stopped) return;
            stopped = true;
        }
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        }
        String answer = path.contains("getupdateinfo") || path.contains("getupdates") ? updateInfo : "{\"result\":\"success\"}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
        return buf.toString(StandardCharsets.UTF_8);
    }

    /** Runs the collector from the command line: {@code java stubs.analytics.AnalyticsCollector [port]}. */
    public static void main(String[] args) throws IOException {
        AnalyticsCollector c = new AnalyticsCollector(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("analytics collector on " + c.baseUrl());
    }
}
