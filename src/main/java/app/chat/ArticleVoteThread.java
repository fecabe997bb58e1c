/*
 * Sends one vote action for an article to the chat service on a background thread and reports the
 * result inside the app. The thread posts the action, checks that the response names this article
 * with an accepted rating type, and then writes the rating type and a new like or dislike count
 * into the local articles table through the content resolver. The new count comes from the
 * caller's currentCount plus one, not from the server. A local broadcast then carries the outcome,
 * except for "viewed" actions.
 */
package app.chat;

import com.zoho.livechat.android.constants.UrlUtil;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import app.timeout.JsonParser;
import app.chat2.ChatApp;
import util.StreamUtils;

public final class ArticleVoteThread extends Thread {
    public final String action;
    public final String articleId;
    public final int currentCount;

    public ArticleVoteThread(int currentCount, String articleId, String action) {
        this.articleId = articleId;
        this.action = action;
        this.currentCount = currentCount;
    }

    @Override
    public final void run() {
        String action = this.action;
        String articleId = this.articleId;
        // Without a portal name the thread ends at once, with no request and no broadcast.
        if (ChatUtils.getPortalName() == null) return;

        boolean success = false;
        try {
            // For portal "p1" and article "42" the path becomes "/visitor/v2/p1/articles/42/vote",
            // appended to the service base URL.
            URL url = new URL(UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/articles/%2$s/vote", ChatUtils.getPortalName(), articleId));
            boolean debug = AppState.isRunning;

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            ChatUtils.applyHeaders(conn);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            // Waits at most 10 seconds to connect and 30 seconds for the response.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);

            org.json.JSONObject json = new org.json.JSONObject();
            json.put("action", action);

            java.io.OutputStreamWriter os = new java.io.OutputStreamWriter(conn.getOutputStream());
            os.write(json.toString());
            os.flush();

            // Any status other than 200 leaves success false, but the broadcast below still
            // reports that.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                boolean accepted = false;
                int type = 0;
                try {
                    String response = StreamUtils.readStream(conn.getInputStream());
                    if (!response.isEmpty()) {
                        Hashtable<String, Object> resultHash = (Hashtable<String, Object>) JsonParser.parse(response);
                        if (resultHash != null) {
                            ArrayList<String> typeList = (ArrayList<String>) resultHash.get("type");
                            // The rating type is the first entry of the "type" list read as an
                            // int; a missing list gives 0, which never matches the like or dislike
                            // branches.
                            type = typeList != null ? ChatUtils.toInt(typeList.get(0)) : 0;
                            ArrayList<String> ids = (ArrayList<String>) JsonParser.parse(ChatUtils.toStringValue(resultHash.get("id")));
                            // Example: id list ["42"], articleId "42" and type 3 are accepted; the
                            // same reply with type 2 is rejected.
                            accepted = ids != null && String.valueOf(ids.get(0)).equals(articleId) && type != 2;
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply, such as a wrong value type or an empty list, counts as a
                    // rejected vote instead of ending the thread.
                    accepted = false;
                    debug = AppState.isRunning;
                }
                if (accepted) {
                    // The vote counts as accepted even if the local update fails
                    success = true;
                    try {
                        ContentResolver cr = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put("RATED_TYPE", type);
                        // Type 3 sets LIKES and type 4 sets DISLIKES to currentCount + 1, so the
                        // caller must pass the current count of that kind; other types store only
                        // RATED_TYPE.
                        if (type == 3) {
                            values.put("LIKES", currentCount + 1);
                        } else if (type == 4) {
                            values.put("DISLIKES", currentCount + 1);
                        }
                        cr.update(com.zoho.livechat.android.provider.ZohoLDContract.Articles.contenturi, values, "ARTICLE_ID =? ", new String[]{articleId});
                    } catch (Exception e) {
                        debug = AppState.isRunning;
                    }
                }
            }
        } catch (Exception e) {
            // A failed connection or request ends the thread here, so no broadcast is sent.
            boolean debug = AppState.isRunning;
            return;
        }

        try {
            // A "viewed" action in any letter case is sent to the server but never broadcast.
            if (!action.equalsIgnoreCase("viewed")) {
                Intent intent = new Intent("receivearticles");
                intent.putExtra("message", "articles_vote");
                intent.putExtra("articleId", articleId);
                intent.putExtra("action", action);
                intent.putExtra("status", success);
                broadcast.LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            boolean debug = AppState.isRunning;
        }
    }
}
