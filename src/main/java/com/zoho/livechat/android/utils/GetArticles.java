/*
 * Fetches the article list for the app on a background thread. The list can be narrowed to a
 * category and capped by a limit. Stored articles for that category are replaced with the result.
 * The optional FAQListener, which is set only by the three-argument constructor, receives the
 * stored articles or an error code. The codes are 608 for a category rejected after a list reply,
 * 609 for a non-200 status and 601 for any exception. Every HTTP 200 reply also marks the category
 * as updated and sends a "receivearticles" broadcast.
 */
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.listeners.FAQListener;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.provider.CursorUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class GetArticles extends Thread {
    public String category_id;
    /**
     * A limit of 0 means no limit parameter is sent.
     */
    public int limit;
    public FAQListener listener = null;

    public GetArticles(String category_id, int limit) {
        this.category_id = category_id;
        this.limit = limit;
    }

    @Override
    public void run() {
        // Without a screen name it returns at once, and the listener is never called.
        if (LiveChatUtil.getScreenName() == null) {
            return;
        }
        InputStream inputStream = null;
        try {
            SharedPreferences preferences = DeviceConfig.getPreferences();

            String articlePath = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/articles", LiveChatUtil.getScreenName());
            // With app id "A", category "7" and limit 10, the query becomes
            // "?app_id=A&category_id=7&limit=10". A null or empty category and a zero limit are
            // left out.
            articlePath = articlePath + "?app_id=" + LiveChatUtil.getAppID();

            if (category_id != null && category_id.length() > 0) {
                articlePath = articlePath + "&category_id=" + category_id;
            }

            if (limit != 0) {
                articlePath = articlePath + "&limit=" + limit;
            }

            LiveChatUtil.log("Get articles | url: " + articlePath);
            URL getArticle = new URL(articlePath);

            HttpURLConnection connection = (HttpURLConnection) getArticle.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            String appKey = preferences.getString("salesiq_appkey", null);
            String accessKey = preferences.getString("salesiq_accesskey", null);

            connection.addRequestProperty("x-appkey", appKey);
            connection.addRequestProperty("x-accesskey", accessKey);

            Application application = ZohoLiveChat.getApplicationManager().getApplication();
            connection.addRequestProperty("x-bundleid", application.getPackageName());

            connection.setInstanceFollowRedirects(true);
            String response = "";
            // getResponseCode performs the request; exceptions from the connection go to the catch
            // and code 601.
            int responseCode = connection.getResponseCode();

            LiveChatUtil.log("Get articles | status code: " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    response += inputLine;
                }

                Hashtable responseHashTable = (Hashtable) HttpDataWraper.getObject(response);

                String object_type = LiveChatUtil.getString(responseHashTable.get("object"));

                LiveChatUtil.log("Get articles | object type: " + object_type);

                // Only an object type of "list" replaces stored articles and notifies the
                // listener; any other 200 reply skips both but still reaches the update mark and
                // broadcast below.
                if ("list".equalsIgnoreCase(object_type)) {
                    // Old articles for the category are deleted before the new ones are inserted,
                    // so articles missing from the reply disappear. When "data" is absent, the
                    // category ends up empty.
                    LiveChatUtil.deleteArticles(category_id);

                    LiveChatUtil.log("Deleting previous articles | category_id : " + category_id);

                    ArrayList articleData = (ArrayList) responseHashTable.get("data");
                    if (articleData != null) {
                        LiveChatUtil.log("Get articles | total_count : " + articleData.size());

                        for (int i = 0; i < articleData.size(); i++) {
                            // Each list element must be a map, or the cast throws and the listener
                            // receives 601.
                            Hashtable articleHashTable = (Hashtable) articleData.get(i);
                            SalesIQArticle article = new SalesIQArticle(articleHashTable);
                            CursorUtility.INSTANCE.syncArticles(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), article);
                        }
                    }
                    if (listener != null) {
                        // The listener gets the articles read back from storage after the sync,
                        // not the parsed list, and only when isValidCategoryID accepts the
                        // category. Otherwise it gets 608.
                        if (LiveChatUtil.isValidCategoryID(category_id)) {
                            ArrayList<SalesIQArticle> articles = LiveChatUtil.getArticles(category_id);
                            // An exception thrown inside onSuccess itself is also caught below, so
                            // the listener would then receive 601 after success.
                            listener.onSuccess(articles);
                        } else {
                            listener.onFailure(608, "invalid category id");
                        }
                    }
                }
                // This runs for every HTTP 200 reply, whatever its object type.
                SalesIQCache.setArticlesUpdateStatus(category_id);
                Intent intent = new Intent("receivearticles");
                intent.putExtra("message", "articles");
                LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);

            } else {
                // For a non-200 status the error body is read and discarded; only code 609 reaches
                // the listener.
                InputStream errorStream = connection.getErrorStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response += inputLine;
                }
                in.close();

                if (listener != null) {
                    listener.onFailure(609, "salesiq api exception");
                }
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);

            if (listener != null) {
                listener.onFailure(601, "trycatch exception");
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LiveChatUtil.log(e);
                }
            }
        }
    }

    /**
     * This constructor matches the two-argument one but also sets the listener that receives the
     * callbacks.
     */
    public GetArticles(String category_id, int limit, FAQListener listener) {
        this.category_id = category_id;
        this.limit = limit;
        this.listener = listener;
    }
}
