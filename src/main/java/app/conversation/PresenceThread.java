/*
 * Fetches department presence for an app with a GET to the app's presence endpoint and merges it
 * into the department list cached as JSON under android_channel in the shared preferences. For
 * each returned department that carries a status, the cached entry with the same id, compared
 * without case, gets the new status, current_queue_size and queue_size, and any available
 * department sets an overall flag. The merged JSON and the flag, as embedstatus, are saved, the
 * launcher is refreshed and an appstatus broadcast goes out. After the connection closes, the flag
 * is posted as an EmbedStatusRunnable when notify is set.
 */
package app.conversation;

import util.StreamUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import app.chat.AppState;
import app.chat.ChatUtils;

import app.chat2.ChatApp;

import com.zoho.livechat.android.constants.UrlUtil;

import broadcast.LocalBroadcast;

import app.chat3.UiUtils;

import app.timeout.JsonParser;

import livechat.floating.LauncherManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

/* To fetch presence details about departments */
public final class PresenceThread extends Thread {

    public final String appId;
    /**
     * Always true through this constructor, so every fetch that completes the merge posts
     * EmbedStatusRunnable at the end.
     */
    public final boolean notify;

    public PresenceThread(String appId) {
        this.appId = appId;
        notify = true;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        // Starts false and can only turn true; statuses busy, available, offline across three
        // departments give true, all offline gives false.
        boolean hasPermission = false;
        ArrayList<Hashtable<String, Object>> currentDepartmentList;
        Hashtable<String, Object> jsonResponse;
        try {
            String presence = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/apps/%2$s/presence", ChatUtils.getPortalName(), appId);
            URL url = new URL(presence);
            connection = (HttpURLConnection) url.openConnection();
            ChatUtils.addHeaders(connection);
            // Thirty second timeouts, ten times those of the close call, and redirects are
            // followed.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            int responseCode = connection.getResponseCode();
            // A non-200 returns at once: finally still disconnects, but preferences, the broadcast
            // and the notify step are all skipped.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return;
            }
            // Starts empty so that with no cached channel the save below writes a JSON object
            // holding only the departments key.
            Hashtable<String, Object> query = new Hashtable<>();
            SharedPreferences accountSharedPrefs = UiUtils.getPreferences();
            currentDepartmentList = new ArrayList<>();
            if (accountSharedPrefs != null) {
                String jsonString = accountSharedPrefs.getString("android_channel", null);
                if (jsonString != null) {
                    query = (Hashtable<String, Object>) JsonParser.parse(jsonString);
                    if (query != null) {
                        currentDepartmentList = (ArrayList<Hashtable<String, Object>>) query.get("departments");
                    }
                }
            }
            String downloadJSON = StreamUtils.readString(connection.getInputStream());
            jsonResponse = (Hashtable<String, Object>) JsonParser.parse(downloadJSON);
            ArrayList<Hashtable<String, Object>> departmentArray;
            if (jsonResponse != null && jsonResponse.containsKey("data")) {
                Hashtable<String, Object> hashdata = (Hashtable<String, Object>) jsonResponse.get("data");
                if (hashdata.containsKey("departments")) {
                    departmentArray = (ArrayList<Hashtable<String, Object>>) hashdata.get("departments");
                    if (departmentArray != null) {
                        for (int j = 0; j < departmentArray.size(); j++) {
                            Hashtable<String, Object> departsment = departmentArray.get(j);
                            // Queue sizes are read for every department but stored only for those
                            // that carry a status.
                            Integer currentQueueSize = ChatUtils.asInteger(departsment.get("current_queue_size"));
                            Integer queueSize = ChatUtils.asInteger(departsment.get("queue_size"));
                            if (departsment.containsKey("status")) {
                                String status = ChatUtils.asString(departsment.get("status"));
                                hasPermission = status.equalsIgnoreCase("available") ? true : hasPermission;
                                String deptid = ChatUtils.asString(departsment.get("id"));
                                // Linear search of the cached list, stopped by break at the first
                                // id match, so only the first of any duplicate cached ids is
                                // updated; returned departments not in the cache are never added.
                                for (int intColIndex = 0; intColIndex < currentDepartmentList.size(); intColIndex++) {
                                    Hashtable<String, Object> currentdept = currentDepartmentList.get(intColIndex);
                                    String currentID = ChatUtils.asString(currentdept.get("id"));
                                    if (deptid.equalsIgnoreCase(currentID)) {
                                        currentdept.put("status", status);
                                        currentdept.put("current_queue_size", currentQueueSize);
                                        currentdept.put("queue_size", queueSize);
                                        currentDepartmentList.set(intColIndex, currentdept);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The list goes back into the table it was parsed from, so the other keys of the
            // cached channel survive the rewrite.
            query.put("departments", currentDepartmentList);
            if (accountSharedPrefs != null) {
                SharedPreferences.Editor editor = accountSharedPrefs.edit();
                editor.putBoolean("embedstatus", hasPermission);
                editor.putString("android_channel", JsonParser.toJson(query));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the refresh below can already see the new values.
                editor.apply();
                LauncherManager manager = ChatApp.LiveChatSdkHolder;
                if (manager != null) {
                    manager.refresh();
                }
            }
            Intent messageIntent = new Intent("receivelivechat");
            messageIntent.putExtra("message", "appstatus");
            // The broadcast is sent only when the SDK holder exists.
            if (ChatApp.LiveChatSdkHolder != null) {
                LocalBroadcast.get(ChatApp.LiveChatSdkHolder.context).send(messageIntent);
            }
        } catch (Exception e) {
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            if (AppState.isRunning) { }
            // Returning here still runs finally, and skips the notify step, so EmbedStatusRunnable
            // only receives a flag from a completed merge.
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            // Runs after the connection is closed; the runnable executes on the thread of the
            // handler's looper, not on this worker thread.
            if (notify) {
                Handler handler = ChatApp.LiveChatSdkHolder.handler;
                handler.post(new EmbedStatusRunnable(hasPermission));
            }
        } catch (Exception e) {
            if (AppState.isRunning) { }
        }
    }
}
