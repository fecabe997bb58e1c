/*
 * Fetches a single article by id on a background thread. It stores the result through syncArticles
 * and broadcasts "receivearticles" with the article id. It does nothing when there is no screen
 * name or no article id. Only an HTTP 200 response is parsed. Any other status is just logged, and
 * exceptions are logged without a broadcast, so receivers hear only about articles that were
 * stored.
 */
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.provider.CursorUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class GetArticleInfoUtil extends Thread {
    public String articleId;

    public GetArticleInfoUtil(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public void run() {
        // Both values are needed to build the path, so without either one no request is made and
        // no broadcast is sent.
        if (LiveChatUtil.getScreenName() == null || articleId == null) {
            return;
        }

        InputStream inputStream = null;
        try {
            // With screen name "demo" and id "42", the service URL is followed by
            // "/visitor/v2/demo/articles/42".
            String articleInfoPath = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/articles/%2$s", LiveChatUtil.getScreenName(), articleId);
            URL articleInfoUtil = new URL(articleInfoPath);

            LiveChatUtil.log("Get article info | url: " + articleInfoPath);

            HttpURLConnection connection = (HttpURLConnection) articleInfoUtil.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            SharedPreferences preferences = DeviceConfig.getPreferences();

            // These keys come from shared preferences and are sent as request headers along with
            // the package name.
            String appID = preferences.getString("salesiq_appkey", null);
            String accessKey = preferences.getString("salesiq_accesskey", null);

            connection.addRequestProperty("x-appkey", appID);
            connection.addRequestProperty("x-accesskey", accessKey);

            Application application = ZohoLiveChat.getApplicationManager().getApplication();
            connection.addRequestProperty("x-bundleid", application.getPackageName());

            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/json");
            String response = "";
            int responseCode = connection.getResponseCode();

            LiveChatUtil.log("Get article info | status code: " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;

                // Lines are concatenated without separators before parsing.
                while ((inputLine = in.readLine()) != null) {
                    response += inputLine;
                }

                LiveChatUtil.log("Get article info | response: " + response);

                // The body must parse to a map whose "data" entry is also a map; otherwise the
                // cast throws, the catch logs it, and no article is stored or broadcast.
                Hashtable responseHashTable = (Hashtable) HttpDataWraper.getObject(response);
                Hashtable articleInfoData = (Hashtable) responseHashTable.get("data");

                SalesIQArticle article = new SalesIQArticle(articleInfoData);
                // The article is written before the broadcast so receivers that reload by
                // article_id find the stored copy.
                CursorUtility.INSTANCE.syncArticles(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), article);

                Intent intent = new Intent("receivearticles");
                intent.putExtra("message", "articles");
                intent.putExtra("article_id", articleId);
                LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
            }
        } catch (Exception e) {
            // Any failure ends here and is logged, so no broadcast is sent and receivers keep
            // their previous state.
            LiveChatUtil.log(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A close failure is only logged because the article has already been stored
                    // by then.
                    LiveChatUtil.log(e);
                }
            }
        }
    }
}
