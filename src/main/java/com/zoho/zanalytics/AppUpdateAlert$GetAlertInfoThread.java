/*
 * Background thread that asks the server whether a newer app version exists and turns the answer
 * into an AppUpdateAlertData for the alert handler. It posts the device info with the app key and
 * uuid headers, parses the JSON, and fills either default texts or per-language texts. Results
 * reach the handler only as messages: the alert data when an update exists, the exception when any
 * step fails, and nothing at all when hasupdate is false.
 */
package com.zoho.zanalytics;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

class AppUpdateAlert$GetAlertInfoThread extends Thread {
    /**
     * Must be assigned before start(), since both the success path and the failure path send to
     * it.
     */
    Handler handler;

    @Override
    public void run() {
        try {
            String url = ApiBuilder.getUpdateInfoUrl(Utils.getAppVersionName());
            HashMap<String, String> headers = new HashMap<>();
            headers.put("zak", EngineImpl.getAppKey());
            headers.put("uuid", Utils.getUuid());
            // Blocks this thread until the response arrives; the request body is the JSON from
            // BasicInfo.
            String responseString = Singleton.engine.networkClient.request(url, "POST", new JSONRequest(BasicInfo.getInfoJson().toString()), headers, Singleton.engine.connectionConfig);
            JSONObject jObject = new JSONObject(responseString);
            // The result member holds JSON as a string, so it is read with getString and parsed a
            // second time.
            JSONObject updateObject = new JSONObject(jObject.getString("result"));
            if (updateObject.getBoolean("hasupdate")) {
                AppUpdateAlertData alertData = new AppUpdateAlertData();
                alertData.updateId = updateObject.getString("updateid");
                alertData.currentVersion = updateObject.getString("CurrentVersion");
                JSONObject updateDetailsObject = updateObject.getJSONObject("updatedetails");
                // optString gives an empty string for missing metadata, reminder and storeurl,
                // while updateid, CurrentVersion and option are required and throw JSONException
                // when absent.
                alertData.metadata = updateDetailsObject.optString("metadata");
                alertData.reminder = updateDetailsObject.optString("reminder");
                alertData.option = updateDetailsObject.getString("option");
                alertData.storeUrl = updateDetailsObject.optString("storeurl");
                JSONObject supportedlanguages = updateObject.optJSONObject("supportedlanguages");
                // With no supportedlanguages object, the feature texts come from updatedetails and
                // the buttons get fixed English labels.
                if(supportedlanguages == null){
                    alertData.featureDescription = updateDetailsObject.optString("feature");
                    alertData.featureTitle = updateDetailsObject.optString("featuretitle");
                    alertData.remindLaterText = "Remind me later";
                    alertData.updateNowText = "Update now";
                    alertData.ignoreText = "Ignore";
                }else {
                    Iterator<String> keys = supportedlanguages.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // The "default" entry, matched in any letter case, sets the fallback texts
                        // used when the device locale has no translation.
                        if (key.equalsIgnoreCase("default")){
                            JSONObject locale = supportedlanguages.getJSONObject(key);
                            alertData.featureTitle = locale.getString("title");
                            alertData.featureDescription = locale.getString("description");
                            alertData.remindLaterText = locale.getString("remindmelater");
                            alertData.updateNowText = locale.getString("updatenow");
                            alertData.ignoreText = locale.getString("ignore");
                        }else {
                            // Any other key is stored as given in translations, under the inner
                            // keys the handler reads; a language object missing any of the five
                            // fields throws, and the whole fetch is reported as failed.
                            JSONObject locale = supportedlanguages.getJSONObject(key);
                            HashMap<String,String> localeConfig = new HashMap<>();
                            localeConfig.put("featureTitle",locale.getString("title"));
                            localeConfig.put("feature",locale.getString("description"));
                            localeConfig.put("remindLaterText",locale.getString("remindmelater"));
                            localeConfig.put("updateNowText",locale.getString("updatenow"));
                            localeConfig.put("neverAgainText",locale.getString("ignore"));
                            alertData.translations.put(key,localeConfig);
                        }
                    }
                }
                Message msg = new Message();
                msg.obj = alertData;
                this.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception itself is the payload, which the handler tells apart from alert data
            // by its type.
            Message msg = new Message();
            msg.obj = e;
            this.handler.sendMessage(msg);
        }
    }
}
