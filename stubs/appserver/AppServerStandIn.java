// Stands in for the app's server (the /api/v3 endpoints that api.ApiController calls), which is not
// in the tree. It listens on 127.0.0.1 only, keeps what the app sends and answers from it.
package appserver;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A POST or PUT stores the "JSONString" form field (or the raw body, or its other form fields as one object; none, as an action such as
 * approve sends, stands for {}) under the request's path and answers it back, with the fields a
 * test set for that path's replies ({@link #replyWith}: what the server adds, such as the saved
 * entity under its module's key); a GET answers what is stored under its path, or a list path's stored entries
 * when nothing is stored there, a download (a GET with "accept") that text itself, as a file; a DELETE removes it.
 * Every other answer is {"code":0,"message":...} plus the data; an unknown path answers 404 with {"code":1002,...}, a broken JSON body 400 with
 * {"code":4,...}. The route request (267) is answered with a route computed from the stops it sends ({@link #answerRoute}).
 */
public final class AppServerStandIn {

    private final HttpServer server;
    private final Map<String, String> store = new ConcurrentHashMap<>();
    private final Map<String, String> replyFields = new ConcurrentHashMap<>();
    private final Map<String, String> queries = new ConcurrentHashMap<>();
    private final Map<String, String> replyData = new ConcurrentHashMap<>();

    /** Port 0 takes a free port; see {@link #baseUrl()}. */
    public AppServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Keeps a JSON document under a path, as a POST there would, or a download's text (a test's own data). */
    public void keep(String path, String json) {
        store.put(path, json);
    }

    /**
     * Fields (a JSON object) the replies to a POST or PUT to this path carry besides the sent data; a
     * "data" given here follows the echoed one, and the app's JSON reader keeps the later.
     */
    public void replyWith(String path, String json) {
        replyFields.put(path, json);
    }

    /** The data the replies to a POST or PUT to this path carry instead of the sent data (a bulk action answers with its per-entity results). */
    public void replyData(String path, String json) {
        replyData.put(path, json);
    }

    /** What the app last sent to this path, or null. */
    public String stored(String path) {
        return store.get(path);
    }

    /** The query (decoded) of the app's last request to this path ("" when it had none), or null when none came. */
    public String query(String path) {
        return queries.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        queries.put(path, rawQuery == null ? "" : URLDecoder.decode(rawQuery, StandardCharsets.UTF_8));
        try {
            if ("POST".equals(method) || "PUT".equals(method)) {
                String json = jsonOf(readAll(exchange.getRequestBody()));
                if (json.trim().isEmpty()) {
                    json = "{}";
                }
                if (!json.trim().startsWith("{")) {
                    answer(exchange, 400, "{\"code\":4,\"message\":\"Invalid value passed for JSONString\"}");
                    return;
                }
                store.put(path, json);
                String reply = reply("saved", replyData.getOrDefault(path, json), false);
                String fields = replyFields.getOrDefault(path, "{}").trim();
                if (fields.indexOf('"') > 0) {
                    reply = reply.substring(0, reply.length() - 1) + "," + fields.substring(1, fields.lastIndexOf('}')) + "}";
                }
                answer(exchange, "POST".equals(method) ? 201 : 200, reply);
            } else if ("DELETE".equals(method)) {
                if (store.remove(path) == null) {
                    notFound(exchange);
                } else {
                    answer(exchange, 200, "{\"code\":0,\"message\":\"deleted\"}");
                }
            } else if (path.endsWith("/api/v3/267")) {
                answerRoute(exchange, rawQuery);
            } else {
                String data = store.get(path);
                if (data == null) {
                    data = listOf(path);
                }
                if (data == null) {
                    notFound(exchange);
                } else if (rawQuery != null && ("&" + rawQuery).contains("&accept=")) {
                    // A download (the file type it accepts named): the text kept for it, as the file.
                    answer(exchange, 200, data, "application/octet-stream");
                } else {
                    answer(exchange, 200, reply("success", data, true));
                }
            }
        } catch (RuntimeException e) {
            answer(exchange, 500, "{\"code\":-1,\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    /**
     * The route request (267, its stops as the "way_points" of its JSONString parameter): one route
     * through the stops in their order, each leg the great-circle distance between their "lat" and
     * "lon", its length in whole metres, its time at 50 km/h and its points as an encoded polyline.
     * Fewer than two stops with a position answer 400 with {"code":4,...}.
     */
    private static void answerRoute(HttpExchange exchange, String rawQuery) throws IOException {
        String json = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("JSONString=")) {
                json = URLDecoder.decode(pair.substring("JSONString=".length()), StandardCharsets.UTF_8);
            }
        }
        java.util.List<LatLng> stops = new java.util.ArrayList<>();
        Matcher point = Pattern.compile("\\{[^{}]*\\}").matcher(json);
        while (point.find()) {
            Matcher lat = Pattern.compile("\"lat\":\"?(-?[0-9.]+)").matcher(point.group());
            Matcher lon = Pattern.compile("\"lon\":\"?(-?[0-9.]+)").matcher(point.group());
            if (lat.find() && lon.find()) {
                stops.add(new LatLng(Double.parseDouble(lat.group(1)), Double.parseDouble(lon.group(1))));
            }
        }
        if (stops.size() < 2) {
            answer(exchange, 400, "{\"code\":4,\"message\":\"A route needs two stops with their positions\"}");
            return;
        }
        // maps-utils' great-circle length and encoded polyline (the app decodes the line as one)
        long distance = Math.round(SphericalUtil.computeLength(stops));
        answer(exchange, 200, "{\"code\":0,\"message\":\"success\",\"data\":[{\"distanceMeters\":\"" + distance
                + "\",\"duration\":\"" + Math.round(distance / (50 / 3.6)) + "s\",\"polyline\":\""
                + PolyUtil.encode(stops).replace("\\", "\\\\") + "\",\"description\":\"Great circle\"}]}");
    }

    /** The entries stored one level under a path, as a JSON array, or null when there are none. */
    private String listOf(String path) {
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, String> entry : store.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                list.append(list.length() == 0 ? "" : ",").append(entry.getValue());
            }
        }
        return list.length() == 0 ? null : "[" + list + "]";
    }

    private static String reply(String message, String data, boolean withFields) {
        String reply = "{\"code\":0,\"message\":\"" + message + "\",\"data\":" + data;
        // The app's Retrofit services read a reply's fields at its top level: a GET gives an
        // object's fields there too.
        String fields = data.trim();
        if (withFields && fields.startsWith("{") && fields.indexOf('"') > 0) {
            reply += "," + fields.substring(1, fields.lastIndexOf('}'));
        }
        return reply + "}";
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        answer(exchange, 404, "{\"code\":1002,\"message\":\"The requested resource does not exist\"}");
    }

    /** The form field "JSONString" when the body is a form (urlencoded or multipart), else the body itself. */
    private static String jsonOf(String body) {
        // The names of the files an upload carries, under the fields they came in.
        StringBuilder documents = new StringBuilder();
        for (String section : body.split("Content-Disposition: form-data; name=\"")) {
            int file = section.indexOf("\"; filename=\"");
            if (file > 0) {
                String name = section.substring(file + 13, section.indexOf('"', file + 13));
                documents.append(documents.length() == 0 ? "" : ",")
                        .append("{\"field\":\"").append(section, 0, file).append("\",\"file_name\":\"").append(name).append("\"}");
            }
        }
        int part = body.indexOf("name=\"JSONString\"");
        if (part >= 0) {
            int start = body.indexOf("\r\n\r\n", part) + 4;
            String json = body.substring(start, body.indexOf("\r\n--", start));
            // Files sent beside an object that lists no documents of its own (an expense with its receipt) become its documents.
            if (documents.length() == 0 || !json.trim().startsWith("{") || json.contains("\"documents\"")) {
                return json;
            }
            String rest = json.trim().substring(1).trim();
            return "{\"documents\":[" + documents + "]" + (rest.startsWith("}") ? "" : ",") + rest;
        }
        if (documents.length() > 0) {
            // An upload with no JSON part: the names of its files.
            return "{\"documents\":[" + documents + "]}";
        }
        StringBuilder fields = new StringBuilder();
        for (String pair : body.split("&")) {
            if (pair.startsWith("JSONString=")) {
                return URLDecoder.decode(pair.substring("JSONString=".length()), StandardCharsets.UTF_8);
            }
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.append(fields.length() == 0 ? "{" : ",").append('"').append(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8)).append("\":\"")
                        .append(URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        // Form fields without a JSONString (a comment's text) are kept as one object of them.
        return body.trim().startsWith("{") || fields.length() == 0 ? body : fields + "}";
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        answer(exchange, status, json, "application/json; charset=UTF-8");
    }

    private static void answer(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java appserver.AppServerStandIn [port], 8080 by default. */
    public static void main(String[] args) throws IOException {
        AppServerStandIn standIn = new AppServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        standIn.start();
        System.out.println("listening on " + standIn.baseUrl());
    }
}
