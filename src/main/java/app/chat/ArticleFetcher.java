/*
 * Fetches an article list from a service endpoint on its own thread, replaces the cached rows in
 * the provider's article table with the result, and announces completion with a local broadcast.
 * The caller constructs it with an optional category id and starts the thread, and run does all
 * the work. The request URL is built in stages from the portal name, app id, category and limit,
 * and any exception during those stages ends the run silently. After a 200 response, the id that
 * was fetched (or "all") is added to AppState.pendingIds before the broadcast is sent.
 */
package app.chat;

import android.content.ContentResolver;
import android.content.Intent;

import broadcast.LocalBroadcast;
import app.chat2.ChatApp;
import app.chat4.Article;
import util.StreamUtils;
import app.timeout.JsonParser;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.provider.ProviderContracts;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public final class ArticleFetcher extends Thread {

    public final String categoryId;
    /**
     * Always 99 from the constructor, so the limit parameter is always added to the URL.
     */
    public final int limit;

    public ArticleFetcher(String categoryId) {
        this.categoryId = categoryId;
        this.limit = 99;
    }

    @Override
    public final void run() {
        // The portal name forms part of the path, so without one no request is attempted and
        // nothing is broadcast.
        if (ChatUtils.getPortalName() == null) return;

        String urlPath;
        try {
            // For portal "p", app id "a" and category "c" the URL becomes
            // <service>/visitor/v2/p/articles?app_id=a&category_id=c&limit=99.
            urlPath = UrlUtil.getServiceUrl()
                    + String.format("/visitor/v2/%1$s/articles", ChatUtils.getPortalName());
            urlPath += "?app_id=" + ChatUtils.getAppId();
        } catch (Exception e) {
            boolean isRunning = AppState.isRunning;
            return;
        }

        String categoryId = this.categoryId;
        try {
            // An empty id is left out of the URL, but it is still not null, so later it narrows
            // the delete to CATEGORY_ID="" and is recorded as "" rather than "all".
            if (categoryId != null && categoryId.length() > 0) {
                urlPath += "&category_id=" + categoryId;
            }
        } catch (Exception e) {
            boolean isRunning = AppState.isRunning;
            return;
        }

        int limit = this.limit;
        try {
            if (limit != 0) {
                urlPath += "&limit=" + limit;
            }
            boolean isRunning = AppState.isRunning;

            // Both timeouts are 30 seconds, and a timeout throws into the final catch, so nothing
            // is broadcast in that case.
            HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(urlPath).openConnection();
            ChatUtils.addRequestHeaders(httpUrlConnection);
            httpUrlConnection.setConnectTimeout(30000);
            httpUrlConnection.setReadTimeout(30000);
            httpUrlConnection.setInstanceFollowRedirects(true);

            if (httpUrlConnection.getResponseCode() == 200) {
                Hashtable<String, Object> response = (Hashtable<String, Object>) JsonParser.parse(StreamUtils.readString(httpUrlConnection.getInputStream()));
                String type = ChatUtils.asString(response.get("object"));

                // Cached rows are cleared only when the body's "object" field is "list" in any
                // letter case, so an unexpected body leaves the cache as it was.
                if ("list".equalsIgnoreCase(type)) {
                    ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();

                    // A null category means a full fetch, so every article row is deleted;
                    // otherwise only that category's rows are deleted before the new ones are
                    // inserted.
                    if (categoryId != null) {
                        ChatProvider.delete(contentResolver,
                                        ProviderContracts.ArticleTable.CONTENT_URI,
                                        "CATEGORY_ID=?", new String[]{categoryId});
                    } else {
                        ChatProvider.delete(contentResolver,
                                ProviderContracts.ArticleTable.CONTENT_URI,
                                null, null);
                    }

                    // Each element of "data" is expected to be a JSON object, and each one is
                    // inserted as its own Article row.
                    ArrayList<Object> articlelist = (ArrayList) response.get("data");
                    if (articlelist != null) {
                        articlelist.size();
                        for (int i = 0; i < articlelist.size(); i++){
                            Hashtable<String, Object> list = (Hashtable<String, Object>) articlelist.get(i);
                            ChatProvider.insertArticle(ChatApp.LiveChatSdkHolder.context.getContentResolver(),
                                    new Article(list));
                        }
                    }
                }

                // This and the broadcast run on every 200 response, even when the body was not a
                // list and the cache was left untouched.
                if (categoryId == null) {
                    AppState.pendingIds.add("all");
                } else {
                    AppState.pendingIds.add(categoryId);
                }

                Intent intent = new Intent("receivearticles");
                intent.putExtra("message", "articles");
                LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).send(intent);
            }else {
                // On any status other than 200 the error body is parsed, nothing is cached or
                // broadcast, and the method returns.
                Hashtable<String, Object> response = (Hashtable<String, Object>) JsonParser.parse(StreamUtils.readString(httpUrlConnection.getErrorStream()));
                if (response.containsKey("error")) {
                    Hashtable<String, Object> error = (Hashtable<String, Object>) response.get("error");
                    if (error.containsKey("code")) {
                        int code = ChatUtils.toNumber(error.get("code")).intValue();
                        if (17001 == code) {
                            if (error.containsKey("message")) {
                                String message = ChatUtils.asString(error.get("message"));
                                "Invalid Category Id".equalsIgnoreCase(message);
                            }
                        } else if (1007 == code) {
                            String param = ChatUtils.asString(error.get("param"));
                            "category_id".equalsIgnoreCase(param);
                        }
                    }
                }
                return;
            }
        } catch (Exception e) {
            boolean isRunning = AppState.isRunning;
        }

    }
}
