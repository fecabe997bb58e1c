package app.chat;

import android.content.Intent;
import android.text.TextUtils;

import broadcast.LocalBroadcast;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.CursorUtility;
import app.chat2.ChatApp;
import app.timeout.JsonParser;
import app.chat4.Article;
import util.StreamUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

// A background thread that searches for articles matching a query,
// stores the results in the content provider and broadcasts an update.
public final class ArticleSearchThread extends Thread {
    // The search query string.
    public String query;

    // Broadcasts the update even when the request did not return HTTP 200.
    @Override
    public final void run() {
        // A missing visitor id or an empty query ends the thread with no broadcast.
        if (ChatUtils.getVisitorId() != null) {
            String query = this.query;
            if (!TextUtils.isEmpty(query)) {
                try {
                    // Builds the search URL for the query.
                    URL url = new URL(UrlUtil.getSearchArticlesUrl(query));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    ChatUtils.applyHeaders(connection);
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);

                    // If the request is successful (HTTP 200 OK)
                    if (connection.getResponseCode() == 200) {
                        String body = StreamUtils.readString(connection.getInputStream());
                        // A response whose top level is not a list throws here, so no broadcast is
                        // sent.
                        ArrayList articles = (ArrayList) JsonParser.parse(body);

                        // Results are only added; articles stored by earlier searches are not
                        // cleared.
                        for (int i = 0; articles != null && i < articles.size(); i++) {
                            Hashtable hashtable = (Hashtable) articles.get(i);
                            // Skips the entry that carries the result count.
                            if (!hashtable.containsKey("res_count")) {
                                CursorUtility.INSTANCE.syncArticles(ChatApp.LiveChatSdkHolder.context.getContentResolver(), new Article(hashtable));
                            }
                        }
                    }

                } catch (Exception e) {
                    // A failed search is logged and still answered below.
                    ChatUtils.log(e);
                }
                // Sent for any response code, so receivers must not assume that new results
                // were stored.
                Intent intent = new Intent("receivearticles");
                intent.putExtra("message", "search_articles");
                // The query is included so receivers can ignore broadcasts for older searches.
                intent.putExtra("search_query", query);
                LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
            }
        }
    }
}
