/*
 * Holds one session's timing, network type, orientation and battery levels at start and end, and
 * serialises them to JSON with the current user's email and zuid. Serialisation errors give null.
 */
package com.zoho.janalytics;

import org.json.JSONObject;

/**
 * Represents the information of the current session with session start time,
 * end time, network, orientation and battery status.
 */
public class Session {

	/**
	 * Until they are set, both times are 0 and are written as 0.
	 */
	private long startTime, endTime;

	private String edge;
	private String  orientation;
	private String batteryStatusIn, batteryStatusOut;

	/*
	* Generates JSONOBject by using the customised information*/
	public final JSONObject toJson(){
		try{
			JSONObject jo = new JSONObject();
			jo.put("starttime", startTime);
			jo.put("endtime", endTime);
			// JSONObject.put with a null value removes the key, so any string field left unset is
			// left out of the JSON.
			jo.put("edge", edge);
			jo.put("orientation", orientation);
			jo.put("batterystatus_in", batteryStatusIn);
			jo.put("batterystatus_out", batteryStatusOut);
			if(BasicInfo.getUserInfo() != null){
				jo.put("emailid", BasicInfo.getUserInfo().getEmail() == null ? "" :BasicInfo.getUserInfo().getEmail());
				// An empty or null unique id becomes the long 0. For example, "" gives 0, while
				// "12345" is written as the string "12345".
				jo.put("zuid", (BasicInfo.getUserInfo().getUniqueId() != null && !BasicInfo.getUserInfo().getUniqueId().equals("")) ? BasicInfo.getUserInfo().getUniqueId() : 0l);
			}
			else{
				jo.put("emailid", "");
				jo.put("zuid", 0l);
			}
			return jo;
		}catch (Exception ignored){
		}
		return null;
	}

	/*
	* Utility method*/
	@Override
	public String toString(){
		return toJson() == null ? null : toJson().toString();
	}

	public final long getStartTime(){
		return startTime;
	}

	public final void setStartTime(long start){
		startTime = start;
	}

	public final void setEndTime(long end){
		endTime = end;
	}

	public final void setEdge(String edge){
		this.edge = edge;
	}

	public final void setOrientation(String orientation){
		this.orientation = orientation;
	}

	public final void setBatteryStatusIn(String status){
		batteryStatusIn = status;
	}

	public final void setBatteryStatusOut(String status){batteryStatusOut =status;}

}
