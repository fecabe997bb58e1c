/*
 * Holds one crash's details and serializes them to JSON for storage and upload. toString builds an
 * object with user identity, cached device info, and a "crashinfo" object holding the crash
 * fields, the session start time and the shared custom properties. Setters fill the fields before
 * serialization.
 */
package com.zoho.janalytics;

import org.json.JSONObject;

/**
 * Inherits the static user, device, session and custom-property helpers from BasicInfo.
 */
public class Crash extends BasicInfo {
    private long happenedAt;
    private String screenName;
    private String batteryStatus;
    private String edge;
    private String orientation;
    private String issueName;
    private String bundle;
    private String customData;

    @Override
    public String toString() {
        JSONObject ahcrJson = buildJson();
        // Returns null, not "null", when building the JSON failed.
        return ahcrJson != null ? ahcrJson.toString() : null;
    }

    private JSONObject buildJson() {
        JSONObject ahcJson;
        try {
            ahcJson = new JSONObject();

            // add user details
            if (UInfoProcessor.getUInfo() != null) {
                ahcJson.put("emailid", UInfoProcessor.getUInfo().getEmail() == null ? ""
                        : UInfoProcessor.getUInfo().getEmail());
                // zuid is the number 0 when the unique ID is null or empty, otherwise the ID
                // string, so its JSON type varies.
                ahcJson.put("zuid",
                        (UInfoProcessor.getUInfo().getUniqueId() == null
                                || UInfoProcessor.getUInfo().getUniqueId().equals(""))
                                ? 0L
                                : UInfoProcessor.getUInfo().getUniqueId());
            } else {
                ahcJson.put("emailid", "");
                ahcJson.put("zuid", 0L);

            }
            // add device details
            ahcJson.put("deviceinfo", DInfoProcessor.getCachedJson());
            JSONObject ahcrDbJson = new JSONObject();

            // Key names are written exactly as the receiver reads them, including "happendat".
            ahcrDbJson.put("happendat", happenedAt);
            ahcrDbJson.put("screenname", screenName);
            ahcrDbJson.put("batterystatus", batteryStatus);
            ahcrDbJson.put("edge", edge);
            ahcrDbJson.put("orientation", orientation);
            ahcrDbJson.put("issuename", issueName);
            ahcrDbJson.put("bundle", bundle);
            // -1 when no session is active at serialization time.
            ahcrDbJson.put("sessionstarttime", getSessionStartTime());

            // customProps is static, so every crash carries the same shared object.
            ahcrDbJson.put("customprop", customProps);
            // add to final ahcr json
            ahcJson.put("crashinfo", ahcrDbJson);
        } catch (Exception ahce) {
            // Any JSONException leaves the whole result null rather than partly built.
            ahcJson = null;
        }

        return ahcJson;
    }

    public final void setHappenedAt(long happenedAt) {
        this.happenedAt = happenedAt;
    }

    public final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public final void setEdge(String edge) {
        this.edge = edge;
    }

    public final void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public final void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public final void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public final void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public final String getCustomData() {
        return customData;
    }

    public final void setCustomData(String customData) {
        this.customData = customData;
    }
}
