package com.zoho.zanalytics;

import org.json.JSONObject;

/**
 * Records one screen visit, meaning a name plus start and end times, and turns it into a JSON
 * object for sending. The session start time comes from BasicInfo's static state rather than from
 * this object.
 */
public class Screen extends BasicInfo{

    public String screenName;
    public long startTime;
    public long endTime;

    public Screen(){
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Uses the keys "sessionstarttime", "starttime", "endtime" and "screenname". Any exception
     * while building the object returns null instead.
     */
    public JSONObject getJson(){
        try {
            JSONObject data = new JSONObject();
            data.put("sessionstarttime", BasicInfo.getSessionStartTime());
            data.put("starttime",startTime);
            data.put("endtime",endTime);
            data.put("screenname",screenName);
            return data;
        }catch(Exception e){
            return null;
        }
    }

    public String getScreenName() {
        return screenName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Passes on getJson's failure as a null string rather than throwing.
        JSONObject data = getJson();
        if(data == null){
            return null;
        }else{
            return data.toString();
        }
    }
}
