/*
 * Gives subclasses static access to cached device info, the current user info and the current
 * session start time. It also holds custom properties shared by all of them.
 */
package com.zoho.janalytics;

import org.json.JSONObject;

class BasicInfo {
    static JSONObject customProps = new JSONObject();

    static int getDeviceInfoCode() {
        return DInfoProcessor.getCachedId();
    }

    static JSONObject getDeviceInfo() {
        return DInfoProcessor.getCachedJson();
    }

    static UInfo getUserInfo() {
        return UInfoProcessor.getUInfo();
    }

    static long getSessionStartTime() {
        // -1 when no session is active.
        return SessionProcessor.getCurrentSession() == null ? -1 : SessionProcessor.getCurrentSession().getStartTime();
    }
}
