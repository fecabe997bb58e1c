/*
 * Holds one tracked event and turns it into the JSON object used for upload; toString returns that
 * object's text.
 */
package com.zoho.janalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class Event extends BasicInfo{

	private String eventName;
    private String eventGroup;
	private String screenName;
	/**
	 * Stays "-1" until setSessionId is called.
	 */
	private String sessionId = "-1";


	private long startTime;

    private long endTime;

	private String emailId;
	private String zuid;

    private HashMap<String, String> customProps2;


	/**
	 * Returns null if any put fails. A null or blank group becomes "j_default", a null email
	 * becomes an empty string and a null zuid becomes "0". customprop appears only for a non-empty
	 * map, as a nested object of its string pairs.
	 */
	final JSONObject toJson() {
		JSONObject obj = null;
		try {
			obj = new JSONObject();
			obj.put("screenname", screenName);
			obj.put("sessionstarttime", getSessionStartTime());
			obj.put("starttime", startTime);
			obj.put("endtime", endTime);

			obj.put("event", eventName);
            obj.put("eventgroup", (eventGroup!=null && !eventGroup.trim().isEmpty())?eventGroup:"j_default");
            if(customProps2 != null && !customProps2.isEmpty()){
                JSONObject customPropsObj = new JSONObject();
                for(Map.Entry<String, String> entry : customProps2.entrySet()){
                    customPropsObj.put(entry.getKey(), entry.getValue());
                }
                obj.put("customprop", customPropsObj);
            }

			if(endTime != 0) {
				obj.put("endtime",endTime);
			}

			obj.put("emailid",(emailId == null)?"":emailId);
			obj.put("zuid",(zuid == null)?"0":zuid);

		} catch (Exception e1) {
			obj = null;
		}
		return obj;
	}

	@Override
	public String toString() {
		JSONObject jsonO = toJson();
		if (jsonO != null) {
			return jsonO.toString();
		} else {
			// Returns null, not text, when toJson failed, so callers must check for it.
			return null;
		}
	}

	final void setScreenName(String screenName) {
		this.screenName = screenName;
	}


	final void setStartTime(long startTime) {
		this.startTime = startTime;
	}


	final void setEventName(String eventName) {
		this.eventName = eventName;
	}

    final void setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
    }

    final void setCustomProps(HashMap<String, String> customProps2) {
        // Keeps the caller's map itself, so changes made to it before toJson runs appear in the
        // output.
        this.customProps2 = customProps2;
    }

	public final String getSessionId() {
		return sessionId;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public final void setZuid(String zuid) {
		this.zuid = zuid;
	}
}
