package app.chat;

import android.content.SharedPreferences;

import app.chat3.UiUtils;
import util.StreamUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;

// A background thread that fetches CSS content from a provided URL
// and stores it in the shared preferences.
public final class ArticleCssFetcher extends Thread {
    public final String url;

    public ArticleCssFetcher(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            ChatUtils.applyHeaders(connection);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);

            // If the connection is successful (HTTP 200 OK)
            if (connection.getResponseCode() == 200) {
                String cssContent = StreamUtils.readString(connection.getInputStream());
                // Verifies there is content and saves it to shared preferences.
                if (cssContent.trim().length() > 0 && UiUtils.getPreferences() != null) {
                    SharedPreferences.Editor editor = UiUtils.getPreferences().edit();
                    // The stored value is trimmed.
                    editor.putString("article_css", cssContent.trim());
                    editor.apply();
                }
            }
        } catch (Exception e) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean isRunning = AppState.isRunning;
            ChatUtils.log(e);
        }
    }
}
