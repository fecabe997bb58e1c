/*
 * Background thread that posts one alert action for an update id, such as impression, later,
 * ignore or download, with the same headers and device-info body as the alert fetch. The response
 * is not read, and a failure is only passed to Utils.logFailure.
 */
package com.zoho.zanalytics;

import java.util.HashMap;

class AppUpdateAlert$SendUpdateAlertStatsThread extends Thread {
    String action;
    String updateId;

    AppUpdateAlert$SendUpdateAlertStatsThread(String updateId, String action) {
        this.updateId = updateId;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            String url = ApiBuilder.getUpdateStatsUrl(action, updateId);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("zak", EngineImpl.getAppKey());
            headers.put("uuid", Utils.getUuid());
            Singleton.engine.networkClient.request(url, "POST", new JSONRequest(BasicInfo.getInfoJson().toString()), headers, Singleton.engine.connectionConfig);
        } catch (Exception e) {
            e.getMessage();
            Utils.logFailure();
        }
    }
}
