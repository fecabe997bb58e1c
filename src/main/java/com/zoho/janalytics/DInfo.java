package com.zoho.janalytics;

import org.json.JSONObject;

/** A row of the dinfo table: the device and app the data was recorded on. */
class DInfo {
    int id;
    String udid;
    String osVersion;
    String libVersion;
    String appRelease;
    String appVersion;
    String serviceProvider;

    final JSONObject toJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("udid", udid);
            jo.put("osversion", osVersion);
            jo.put("libversion", libVersion);
            jo.put("apprelease", appRelease);
            jo.put("appversion", appVersion);
            jo.put("serviceprovider", serviceProvider);
            jo.put("platform", "Android");
            jo.put("model", android.os.Build.MODEL);
            jo.put("timezone", Utils.getTimeZoneId());
            return jo;
        } catch (Exception e) {
            return null;
        }
    }
}
