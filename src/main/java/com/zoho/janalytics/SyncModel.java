/*
 * Holds one unit read from the local store for upload: the row, device and user ids that identify
 * it, and either a JSON array of batched items or a crash's info object and file path.
 */
package com.zoho.janalytics;

import org.json.JSONArray;
import org.json.JSONObject;

class SyncModel {
     private String userId;
     private JSONObject crashInfo;
     private JSONArray items;
     private String deviceId;
     /**
      * SyncManager uses this row id both to delete the row after upload and to fetch the next
      * crash or non-fatal row.
      */
     private String rowId;
     private String filePath;

    final JSONArray getItems() {
        return items;
    }

    final void setItems(JSONArray items) {
        this.items = items;
    }

    final JSONObject getCrashInfo() {
        return crashInfo;
    }

    final void setCrashInfo(JSONObject crashInfo) {
        this.crashInfo = crashInfo;
    }

    final String getFilePath() {
        return filePath;
    }

    final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    final String getUserId() {
        return userId;
    }

    final void setUserId(String userId) {
        this.userId = userId;
    }

    final String getDeviceId() {
        return deviceId;
    }

    final void setDeviceId(String  deviceId) {
        this.deviceId = deviceId;
    }

    final String getRowId() {
        return rowId;
    }

    final void setRowId(String rowId) {
        this.rowId = rowId;
    }
}
