/*
 * Downloads the article stylesheet for the given version on a background thread and caches it in
 * shared preferences under "article_css". The request sends the app key, access key and package
 * name as headers. Only an HTTP 200 response with a non-blank body replaces the cache, and any
 * other outcome leaves the previous value in place.
 */
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetArticleCSSUtil extends Thread {
    public String version;

    public GetArticleCSSUtil(String version) {
        this.version = version;
    }

    @Override
    public void run() {
        InputStream inputStream = null;

        try {
            // The version is placed in the path through String.format, so a null version becomes
            // the literal text "null".
            String articleCSSPath = String.format("https://css.zohostatic.com/salesiq/%1$s/styles/androidarticle.css", version);
            URL articleCSS = new URL(articleCSSPath);
            HttpURLConnection connection = (HttpURLConnection) articleCSS.openConnection();
            // Connect and read each time out after 30 seconds; a timeout throws and ends in the
            // catch below.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            SharedPreferences preferences = DeviceConfig.getPreferences();

            String appID = preferences.getString("salesiq_appkey", null);
            String accessKey = preferences.getString("salesiq_accesskey", null);

            connection.addRequestProperty("x-appkey", appID);
            connection.addRequestProperty("x-accesskey", accessKey);

            Application application = ZohoLiveChat.getApplicationManager().getApplication();
            connection.addRequestProperty("x-bundleid", application.getPackageName());

            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                String response="";
                // readLine drops line terminators, so the stored CSS is all lines joined without
                // separators.
                while ((inputLine = in.readLine()) != null) {
                    response += inputLine;
                }
                // A blank body is ignored so that an empty download cannot erase a previously
                // cached stylesheet.
                if(response.trim().length()>0) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("article_css", response.trim());
                    // commit writes synchronously, which blocks only this background thread.
                    editor.commit();
                }
            }
        } catch (Exception e) {
            // Any failure, including a malformed URL or a network error, is logged and leaves the
            // cache unchanged.
            Log.w("GetArticleCSSUtil", "Failed to fetch article CSS", e);
        } finally {
            if (inputStream != null) {
                try {
                    // Close errors are ignored because the response has already been handled.
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
