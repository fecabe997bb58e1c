package app.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcast;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.provider.ZohoLDContract;
import app.chat2.ChatApp;
import app.timeout.JsonParser;
import app.chat4.CategoryCount;
import util.StreamUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

// A background thread that fetches article counts from the API,
// replaces the stored counts with the fetched ones
// and broadcasts a local update.
public final class ArticleCountFetcher extends Thread {

    @Override
    public final void run() {
        // Without a visitor id, nothing is fetched and no broadcast is sent.
        if (ChatUtils.getVisitorId() == null) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            String baseUrl = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/articles/count", ChatUtils.getVisitorId());
            // Appends the App ID query parameter.
            String urlString = baseUrl + "?app_id=" + ChatUtils.getAppId();
            boolean isRunning = AppState.isRunning;

            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            ChatUtils.applyHeaders(connection);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);

            // If the request is successful (HTTP 200 OK)
            if (connection.getResponseCode() == 200) {
                // A body without a data object throws here and is swallowed, so articlesLoaded
                // stays false.
                Hashtable data = (Hashtable) ((Hashtable) JsonParser.parse(StreamUtils.readString(connection.getInputStream()))).get("data");
                ArrayList<Hashtable> countList = (ArrayList) data.get("data");

                // When the list is missing, the stored counts are kept; an empty list clears them
                // all.
                if (countList != null) {
                    countList.size();
                    Context applicationContext = ChatApp.LiveChatSdkHolder.context;
                    ContentResolver contentResolverHandler = applicationContext.getContentResolver();

                    // Step 1: Deletes all existing records at the count URI.
                    ChatProvider.delete(contentResolverHandler, ZohoLDContract.ArticleCategory.contenturi, null, null);

                    // Step 2: Inserts the fetched counts.
                    for (int i = 0; i < countList.size(); i++) {
                        ChatProvider.insertCategory(contentResolverHandler, new CategoryCount((Hashtable) countList.get(i)));
                    }
                }
            }
            // Reached even for non-200 responses, so loaded means attempted, not succeeded.
            AppState.articlesLoaded = true;

            // Broadcasts a local intent to signal that data is ready for UI update.
            Intent intent = new Intent("receivearticles");
            intent.putExtra("message", "articles");
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
        } catch (Exception e) {
            boolean isRunning = AppState.isRunning;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
