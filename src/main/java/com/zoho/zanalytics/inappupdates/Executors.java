/*
 * Runs the in-app update check and the update statistics posts on one shared background thread.
 * checkForUpdates queues a task that builds the request from app locale and version data. When the
 * network is up, the task calls the update-info endpoint and caches a reply that parses; otherwise
 * it reads the cached reply. parseAppUpdateInfoResponse turns the reply into a Message, which is
 * posted to the caller's Handler. sendStats reuses the same executor, so a stats post waits behind
 * any queued check, and after stopAllService the next call builds a new executor.
 */
package com.zoho.zanalytics.inappupdates;

import android.os.Handler;
import android.os.Message;

import com.zoho.zanalytics.ZAApiRunner;
import com.zoho.zanalytics.ZAInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class Executors {
    /**
     * A single-thread executor runs submitted tasks one at a time in submission order. The field
     * is reassigned after shutdown, so callers should not keep their own reference.
     */
    public static ExecutorService appUpdateExecutors = java.util.concurrent.Executors.newSingleThreadExecutor();

    public static void checkForUpdates(final Handler comms) {
        // After stopAllService the old executor rejects new tasks, so a fresh one replaces it
        // before submitting.
        if(appUpdateExecutors.isShutdown()){
            appUpdateExecutors = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        appUpdateExecutors.submit(getAlertInfoRunnable(comms));
    }

    public static void stopAllService(){
        // shutdownNow interrupts the running task and discards queued ones.
        appUpdateExecutors.shutdownNow();
    }


    public static Runnable getAlertInfoRunnable(final Handler comms) {
        return new Runnable() {
            @Override
            public void run() {
                // Declared outside the try, so the catch block parses the cache with the same flag
                // that was set before the failure.
                boolean isFallbackInfo = false;
                try {
                    // For example, language "en" with region "US" gives "en_US". With no language,
                    // the device default locale string is used and the region is ignored.
                    String languageCode = ZAInfo.getAppLanguageCode();
                    if(languageCode == null){
                        languageCode = Locale.getDefault().toString();
                    }else if(ZAInfo.getAppRegionCode() != null){
                        languageCode = languageCode + "_" + ZAInfo.getAppRegionCode();
                    }
                    HashMap<String,String> requestParams = new HashMap<>();
                    requestParams.put("languagecode",languageCode);
                    requestParams.put("version",ZAInfo.getAppVersionName());
                    requestParams.put("apilevel", ZAInfo.getAppApiLevel());
                    String responseStr;
                    if(AppUpdateUtils.isNetworkAvailable(ZAInfo.getAppContext())) {
                        responseStr = ZAApiRunner.makeNetworkRequest("api/janalytic/v4/getupdateinfo", requestParams, ZAApiRunner.AdditionalInfo.DEVICE_INFO);
                        // Only a non-empty reply that parses is cached, so an empty or malformed
                        // reply never replaces the last good one.
                        if(responseStr != null && !responseStr.isEmpty() && isParsableReply(responseStr)) {
                            PrefWrapper.setStringPrefrences(ZAInfo.getAppContext(),
                                    PrefWrapper.APPUPDATE_LAST_NETWORK_RESPONSE, responseStr, PrefWrapper.ANALYTICS_PREF_JPROXY_DEVICE_ID);
                        }
                    }else{
                        // Marks the reply as cached, which parseAppUpdateInfoResponse reports
                        // through arg1 = 1.
                        isFallbackInfo = true;
                        // If nothing was ever cached this is "" rather than null, so parsing
                        // throws JSONException and control moves to the catch block.
                        responseStr = PrefWrapper.getStringPreferences(ZAInfo.getAppContext(), PrefWrapper.APPUPDATE_LAST_NETWORK_RESPONSE, PrefWrapper.ANALYTICS_PREF_JPROXY_DEVICE_ID);
                    }
                    Message result = parseAppUpdateInfoResponse(responseStr,isFallbackInfo);
                    // The Handler receives the Message on its own thread; obj holds either update
                    // data or not-supported data.
                    comms.sendMessage(result);
                } catch (Exception e) {
                    // Any failure, including the IllegalStateException for "No update available",
                    // retries with the cached reply.
                    String responseStr = PrefWrapper.getStringPreferences(ZAInfo.getAppContext(), PrefWrapper.APPUPDATE_LAST_NETWORK_RESPONSE, PrefWrapper.ANALYTICS_PREF_JPROXY_DEVICE_ID);
                    // With a cached reply, a second parse failure is dropped and no Message is
                    // sent. Without one, the exception itself goes out as obj with arg1 0.
                    if(responseStr != null && !responseStr.isEmpty()){
                        try {
                            Message result = parseAppUpdateInfoResponse(responseStr,isFallbackInfo);
                            comms.sendMessage(result);
                        } catch (Exception er){
                        }
                    }else{
                        Message m = new Message();
                        m.obj = e;
                        comms.sendMessage(m);
                    }
                }
            }
        };
    }

    /**
     * The "result" field is a string holding further JSON, so it is parsed a second time. When
     * hasupdate is true, updateid, updatedetails and updatedetails.option are required, and a
     * missing one throws JSONException; the other fields default to empty strings or 0.
     */
    public static Message parseAppUpdateInfoResponse(String responseStr, boolean isFallbackInfo) throws JSONException {
        JSONObject jsObj = new JSONObject(responseStr);
        JSONObject result = new JSONObject(jsObj.getString("result"));
        Message m = new Message();
        if(result.getBoolean("hasupdate")){
            AppUpdateAlertData alertData = new AppUpdateAlertData();
            alertData.setUpdateId(result.getString("updateid"));
            alertData.setCurrentVersion(result.optString("currentversion"));
            JSONObject updateDetails = result.getJSONObject("updatedetails");
            alertData.setMetaData(updateDetails.optString("metadata"));
            alertData.setReminder(updateDetails.optString("reminder"));
            alertData.setOption(updateDetails.getString("option"));
            alertData.setCustomStoreUrl(updateDetails.optString("storeurl"));
            alertData.setToForceTime(updateDetails.optInt("toforce"));
            alertData.setAlertType(updateDetails.optInt("popuptype"));
            JSONObject popupInfo = result.optJSONObject("popupinfo");
            if(popupInfo != null){
                alertData.setFeature(popupInfo.optString("description"));
                alertData.setFeatureTitle(popupInfo.optString("title"));
                alertData.setRemindLaterText(popupInfo.optString("remindmelater"));
                alertData.setUpdateNowText(popupInfo.optString("updatenow"));
                alertData.setNeverAgainText(popupInfo.optString("ignore"));
            }
            // arg1 is 1 only for a cached reply; the not-supported branch leaves it 0.
            m.arg1 = isFallbackInfo ? 1 : 0;
            m.obj = alertData;
        }else{
            // A reply with hasupdate false and issupported true means no update, and it is
            // signalled by an exception rather than a Message. Only issupported false or absent
            // builds not-supported data.
            boolean isSupported = result.optBoolean("issupported",false);
            if(isSupported){
                throw new IllegalStateException("No update available");
            }
            AppUpdateNotSupportedFallbackData notSupportedObj = new AppUpdateNotSupportedFallbackData();
            notSupportedObj.setAlertType(result.optInt("alerttype",0));
            notSupportedObj.setUpdateId(result.optString("updateid", ""));
            JSONObject popupInfo = result.optJSONObject("popupinfo");
            if(popupInfo != null) {
                // Inside popupinfo, title and description are required, while installlater may be
                // missing.
                notSupportedObj.setTitle(popupInfo.getString("title"));
                notSupportedObj.setContinueBtText(popupInfo.optString("installlater"));
                notSupportedObj.setDescription(popupInfo.getString("description"));
            }
            m.obj = notSupportedObj;
        }
        return m;
    }

    /**
     * Parses the reply once only to validate it. JSON errors and missing required keys give false,
     * while the no-update exception still counts as a valid reply, so that reply is cached. Other
     * runtime exceptions propagate to the caller's catch block.
     */
    private static boolean isParsableReply(String responseStr) {
        try {
            parseAppUpdateInfoResponse(responseStr, false);
        } catch (JSONException e) {
            return false;
        } catch (IllegalStateException e) {
            // A well-formed "No update available" reply.
        }
        return true;
    }

    public static void sendStats(final String updateId, final String action) {
        // Same rebuild-after-shutdown step as checkForUpdates, so stats still go out after
        // stopAllService.
        if(appUpdateExecutors.isShutdown()){
            appUpdateExecutors = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        appUpdateExecutors.submit(createStatsRunnable(updateId,action));
    }

    /**
     * The request runs on the executor thread; any failure, including network errors, is ignored
     * and nothing is reported back.
     */
    public static Runnable createStatsRunnable(final String updateId,final String action){
        return new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String,String> requestParams = new HashMap<>();
                    requestParams.put("updateId",updateId);
                    requestParams.put("action",action);
                    ZAApiRunner.makeNetworkRequest("api/janalytic/v4/appupdatestat",requestParams, ZAApiRunner.AdditionalInfo.DEVICE_INFO);
                } catch (Exception e) {
                }
            }
        };
    }
}
