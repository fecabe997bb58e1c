package com.zoho.janalytics;

import org.json.JSONObject;

/** One tracked API call: where it went, when, over which network, and what came back. */
class Api extends BasicInfo {
    private String host;
    private String path;
    private String scheme;
    private long startTime;
    private long endTime;
    private String activityName;
    private String requestType;
    private String networkType;
    private String response;
    private String errorMessage;
    private String userIdString;
    private String email;
    private String uniqueId;

    final void setHost(String host) { this.host = host; }
    final void setPath(String path) { this.path = path; }
    final void setScheme(String scheme) { this.scheme = scheme; }
    final void setStartTime(long startTime) { this.startTime = startTime; }
    final void setEndTime(long endTime) { this.endTime = endTime; }
    final void setActivityName(String activityName) { this.activityName = activityName; }
    final void setRequestType(String requestType) { this.requestType = requestType; }
    final void setNetworkType(String networkType) { this.networkType = networkType; }
    final void setResponse(String response) { this.response = response; }
    final void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    final void setUserIdString(String userIdString) { this.userIdString = userIdString; }
    final void setEmail(String email) { this.email = email; }
    final void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }

    final JSONObject toJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("host", host);
            jo.put("path", path);
            jo.put("scheme", scheme);
            jo.put("starttime", startTime);
            jo.put("endtime", endTime);
            jo.put("screenname", activityName == null ? "" : activityName);
            jo.put("requesttype", requestType);
            jo.put("edge", networkType);
            jo.put("response", response);
            jo.put("errormessage", errorMessage == null ? "" : errorMessage);
            jo.put("sessionstarttime", getSessionStartTime());
            jo.put("emailid", email == null ? "" : email);
            jo.put("zuid", uniqueId == null || uniqueId.isEmpty() ? "0" : uniqueId);
            return jo;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject jo = toJson();
        return jo == null ? null : jo.toString();
    }
}
