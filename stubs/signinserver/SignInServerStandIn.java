// Stands in for the sign-in service (its OAuth pages and token URL), which is not in the tree. It
// listens on 127.0.0.1 only and answers with a token for the account it is given.
package signinserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /oauth/v2/mobile/auth (the sign-in page; the login_id a user types comes as a query
 * parameter) sends the browser to its redirect_uri with a code for that account and the page's
 * state, or with error=access_denied for an account it does not know. POST /oauth/v2/token
 * (grant_type=authorization_code) answers a code it gave with the account's access and refresh
 * tokens, any other code with {"error":"invalid_code"}. POST /oauth/user/info with
 * "Authorization: Bearer TOKEN" answers that token's account (ZUID, Email, Display_Name), or
 * {"error":"invalid_oauthtoken"}.
 */
public final class SignInServerStandIn {

    private final HttpServer server;
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    public SignInServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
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

    /** An account that can sign in: its login id (email), ZUID and display name. */
    public void account(String email, String zuid, String name) {
        accounts.put(email, new String[]{zuid, email, name});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if (path.equals("/oauth/v2/mobile/auth")) {
            String[] account = accounts.get(String.valueOf(query.get("login_id")));
            String back = query.get("redirect_uri") + "?state=" + encode(query.get("state"));
            if (account == null) {
                back += "&error=access_denied";
            } else {
                String code = UUID.randomUUID().toString();
                codes.put(code, account);
                back += "&code=" + code;
            }
            exchange.getResponseHeaders().add("Location", back);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String reply;
        if (path.equals("/oauth/v2/token")) {
            String[] account = "authorization_code".equals(form.get("grant_type")) ? codes.remove(String.valueOf(form.get("code"))) : null;
            if (account == null) {
                reply = "{\"error\":\"invalid_code\"}";
            } else {
                String token = "token-" + account[0];
                tokens.put(token, account);
                reply = "{\"access_token\":\"" + token + "\",\"refresh_token\":\"refresh-" + account[0]
                        + "\",\"expires_in\":3600000,\"token_type\":\"Bearer\"}";
            }
        } else if (path.equals("/oauth/user/info")) {
            String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            String[] account = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            reply = account == null ? "{\"error\":\"invalid_oauthtoken\"}"
                    : "{\"ZUID\":\"" + account[0] + "\",\"Email\":\"" + account[1] + "\",\"Display_Name\":\"" + account[2] + "\"}";
        } else {
            reply = "{\"error\":\"not_found\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
