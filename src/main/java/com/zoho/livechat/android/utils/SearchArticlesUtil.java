/*
 * Runs an article search on a separate thread, stores each returned article locally, then signals
 * that results are ready. run does nothing unless a screen name exists and the query is non-empty.
 * When both hold, it sends a GET request with header values read from preferences and parses the
 * JSON array when the response is HTTP 200. Every entry except one carrying "res_count" is synced
 * through CursorUtility. A "receivearticles" intent carrying the query is then handed to a. The
 * same intent follows an exception, so it goes out on success, non-200 and failure alike, but not
 * when the opening check skips the request.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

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
import java.util.ArrayList;
import java.util.Hashtable;

import r0.t.a.a;

public class SearchArticlesUtil  extends Thread {
	
	public String query;

	public SearchArticlesUtil(String query) {
		this.query = query;
	}
	
    @Override
    public void run() {
    	
        if(LiveChatUtil.getScreenName() != null && !TextUtils.isEmpty(query)) {
        	
        	 URL url;
             InputStream is = null;
             
             try {
                 url = new URL(UrlUtil.getSearchArticlesUrl(query));
                 HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                 urlConnection.setConnectTimeout(30000);
                 urlConnection.setReadTimeout(30000);
                 
                 SharedPreferences pref = DeviceConfig.getPreferences();
                 // Keys not yet stored in preferences are read as null.
                 String hash_key = pref.getString("salesiq_appkey", null);
                 String accesskey = pref.getString("salesiq_accesskey", null);
                 
                 urlConnection.addRequestProperty("x-appkey", hash_key);
                 urlConnection.addRequestProperty("x-accesskey", accesskey);
                 urlConnection.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
                 
                 urlConnection.setInstanceFollowRedirects(true);
                 
                 // getResponseCode performs the request; on a code other than 200 nothing is
                 // parsed and only the intent follows.
                 int responsecode = urlConnection.getResponseCode();
                 StringBuilder json_data = new StringBuilder();
                 
                 if(responsecode == 200){
                 
                     is = urlConnection.getInputStream();	
     				 BufferedReader reader = new BufferedReader(new InputStreamReader(is));
     				String currentline = null;
     				// readLine drops line breaks, so the lines are joined directly; in JSON, raw
     				// newlines appear only between tokens.
     				while ((currentline = reader.readLine()) != null){
     					json_data.append(currentline);
     				}
     				
     				// The body must parse to a list of Hashtables; any other shape fails a cast
     				// and moves to the catch block.
     				ArrayList resulttable =  (ArrayList) HttpDataWraper.getObject(json_data.toString());
     				
     				for (int i = 0; resulttable != null && i < resulttable.size(); i++) {
						Hashtable articleTable = (Hashtable) resulttable.get(i);
						// An element that holds a "res_count" key is not synced as an article.
						boolean isTotalResCountObject = articleTable.containsKey("res_count");
						if(!isTotalResCountObject){
							CursorUtility.INSTANCE.syncArticles(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), new SalesIQArticle(articleTable));
						}
					}
                 }
                 Intent in = new Intent("receivearticles");
                 // Receivers can read "message" and "search_query" to match this intent to its
                 // search.
                 in.putExtra("message", "search_articles");
                 in.putExtra("search_query", query);
                 a.a(ZohoLiveChat.getApplicationManager().getApplication()).a(in);
             }
             catch (Exception e) {
                 // On any exception the error is logged and the broadcast is still sent; finally
                 // closes the stream.
                 Log.e("SearchArticlesUtil", "Article search failed", e);
                 Intent in = new Intent("receivearticles");
                 in.putExtra("message", "search_articles");
                 in.putExtra("search_query", query);
                 a.a(ZohoLiveChat.getApplicationManager().getApplication()).a(in);
                 return;
             }
             finally{
                 // A failure while closing is ignored, so it cannot change what run already did.
                 try {
                     if(is != null){
                     is.close();
                     }
                 } catch (IOException e) {
                 }
             }
        }
        
    }


}
