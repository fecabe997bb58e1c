package app.chat;

import android.content.Intent;

import broadcast.LocalBroadcast;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.CursorUtility;
import app.chat2.ChatApp;
import app.timeout.JsonParser;
import app.chat4.Article;
import util.StreamUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

// A background thread that fetches a specific article by its ID,
// stores it in the content provider and broadcasts an update.
public final class ArticleFetchThread extends Thread {
    // The ID of the article to fetch.
    public final String articleId;

    public ArticleFetchThread(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public final void run() {
        Hashtable data;

        if (ChatUtils.getVisitorId() != null) {
            if (this.articleId != null) {
                try {
                    // The article id is inserted into the path as it is, without encoding.
                    String articleUrl = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/articles/%2$s", ChatUtils.getVisitorId(), this.articleId);
                    URL url = new URL(articleUrl);
                    boolean isRunning = AppState.isRunning;

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    ChatUtils.applyHeaders(connection);
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);

                    // If the request is successful (HTTP 200 OK)
                    if (connection.getResponseCode() == 200) {
                        String str = StreamUtils.readString(connection.getInputStream());
                        Hashtable data_chunk = (Hashtable) JsonParser.parse(str);
                        // A response without data passes null to Article, and any resulting
                        // exception is swallowed.
                        data = (Hashtable) data_chunk.get("data");

                        CursorUtility.INSTANCE.syncArticles(ChatApp.LiveChatSdkHolder.context.getContentResolver(), new Article(data));

                        Intent intent = new Intent("receivearticles");
                        intent.putExtra("message", "articles");
                        // The article id lets receivers tell this broadcast apart from the list
                        // broadcast, which uses the same message.
                        intent.putExtra("article_id", this.articleId);
                        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    boolean isRunning = AppState.isRunning;
                }
            }
        }
    }
}
