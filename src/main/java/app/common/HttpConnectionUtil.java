package app.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Connections to the app's server carrying the signed-in user's headers (ExpenseUtil.getRoutesHeaders).
 */
public final class HttpConnectionUtil {

    private HttpConnectionUtil() {
    }

    public static HttpsURLConnection openAuthorizedConnection(URL url) throws IOException {
        return (HttpsURLConnection) open(url);
    }

    /**
     * Sends the request and returns the reply body (the error body for an HTTP error status). A
     * non-empty json goes as the "JSONString" form field; extra is appended to the form as it is
     * (the service's callers pass no params).
     */
    public static InputStream openStream(String url, String json, ArrayList params, String method, String extra) throws IOException {
        HttpURLConnection connection = open(new URL(url));
        connection.setRequestMethod(method.toUpperCase(Locale.ROOT));
        boolean hasJson = json != null && !json.isEmpty();
        if (hasJson || (extra != null && !extra.isEmpty())) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            String form = hasJson ? "JSONString=" + URLEncoder.encode(json, "UTF-8") : "";
            if (extra != null) {
                form += extra;
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() >= 400 && connection.getErrorStream() != null) {
            return connection.getErrorStream();
        }
        return connection.getInputStream();
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        for (Map.Entry<String, String> header : ExpenseUtil.getRoutesHeaders(0, "").entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
