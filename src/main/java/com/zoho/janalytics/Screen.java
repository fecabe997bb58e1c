package com.zoho.janalytics;

import org.json.JSONObject;

/**
 * Represents Information about Screen Data with Start and End time.
 */
public class Screen extends BasicInfo {
    private String screenName;
    /**
     * Stays "-1"; nothing here changes it.
     */
    private String screenId = "-1";

    private long startTime, endTime;
    private String emailId, zuid;

    /*
    * Utlilty method*/
    public final JSONObject toJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("sessionstarttime", this.getSessionStartTime());
            jo.put("starttime", startTime);
            jo.put("endtime", endTime);
            jo.put("screenname", screenName);
            jo.put("emailid", emailId != null ? emailId : "");
            // Missing email and zuid become "" and "0" so the keys are always present.
            jo.put("zuid", zuid != null ? zuid : "0");

            return jo;
        } catch (Exception ignored) {

        }

        // Null only when building the JSON failed.
        return null;
    }

    @Override
    public String toString() {
        JSONObject jo = toJson();
        // Returns null rather than throwing when JSON building fails.
        return jo == null ? null : jo.toString();
    }

    /**
     * Sets the name of the current Activity name
     */
    public final void setScreenName(String name) {
        screenName = name;
    }

    /**
     * Sets the Start time of the screen.
     * */
    public final void setStartTime(long start){
        startTime = start;
    }

    /**
     * Sets the endTime of the screen.
     * */
    public final void setEndTime(long end){
        endTime = end;
    }

    public final String getScreenId(){
        return screenId;
    }
}
