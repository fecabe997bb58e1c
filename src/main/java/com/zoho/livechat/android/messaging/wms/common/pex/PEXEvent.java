/*
 * Base for events that carry an id, a creation time, a payload and two string tables, headers and
 * config. Subclasses supply getOperation and getName. getObject packs the event into a table with
 * keys "i", "o", "h", "d" and "c", and getLog builds the same table without any "msg" entry in a
 * table payload. The int type decides which of isTask, isProgTask, isRequest or isProgRequest is
 * true. The timeout listener reads getCreatedTime, and handler and response are attached later
 * through their setters.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

import com.zoho.livechat.android.messaging.wms.common.exception.WMSEventException;
import com.zoho.livechat.android.messaging.wms.common.pex.internal.PEXEventIDGenerator;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

public abstract class PEXEvent {
	public int type = -1;
	public int status = 0;
	public String id = null;
	public long ctime;
	public Object data;
	public Hashtable<String, String> header;
	public Hashtable<String, String> config;
	public PEXEventHandler handler;
	public PEXResponse response;
	
	public PEXEvent(int eventType, Object data) {
		this.id = PEXEventIDGenerator.getRandomId();
		this.type = eventType;
		this.ctime = System.currentTimeMillis();
		this.data = data;
		this.header = new Hashtable();
		this.config = new Hashtable();
	}
	
	public void setCookie(String cookie) {
		header.put("Cookie", cookie);
	}
	
	public void addData(String key, String value) {
		config.put(key, value);
	}
	
	public abstract String getName();
	
	public long getCreatedTime(){
		return ctime;
	}
	
	public void setHandler(PEXEventHandler handler) {
		this.handler = handler;
	}
	
	public PEXEventHandler getHandler(){
		return handler;
	}
	
	/**
	 * Only names that start with exactly "X-" are accepted, and the check is case-sensitive; the
	 * Cookie header is written directly by setCookie, so it skips this check.
	 */
	public void addHeader(String name, String value) throws WMSEventException{
		if(!name.startsWith("X-")) {
			throw new WMSEventException("Unable to add Header " + name + ", (Why? : Only X-* headers supported)");
		}
		header.put(name, value);
	}
	
	public PEXResponse getResponse() {
		return response;
	}
	
	public void setResponse(PEXResponse response) {
		this.response = response;
	}
	
	public String getId(){
		return id;
	}
	
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int stat) {
		this.status = stat;
	}
	
	public abstract String getOperation();
	
	/**
	 * Hashtable rejects null values, so a null data or operation makes this throw
	 * NullPointerException; "h" and "c" are left out when they are empty.
	 */
	public Hashtable getObject() {
		Hashtable pexobj = new Hashtable();
		pexobj.put("i", id);
		pexobj.put("o", getOperation());
		if(!header.isEmpty()) {
			pexobj.put("h", header);
		}
		pexobj.put("d", data);
		if(!config.isEmpty()) {
			pexobj.put("c", config);
		}
		return pexobj;
	}
	
	public String getData()
	{
		return data.toString(); 
	}
	
public String toString() {
		return getObject()+"";
	}
public boolean isTask() {
	return this.type == 1;
}
public boolean isProgTask() {
	return this.type == 2;
}
public boolean isRequest() {
	return this.type == 3;
}
public boolean isProgRequest() {
	return this.type == 4;
}

public Hashtable getLog() {
	Hashtable pexobj = new Hashtable();
	pexobj.put("i", id);
	pexobj.put("o", getOperation());
	try {
		// A shallow copy is edited, so the caller's payload keeps its "msg" entry; a null data
		// makes the put below throw, which is caught and logged, leaving "d" out.
		if(data != null && data instanceof Hashtable) {
			Hashtable dataTemp = new Hashtable();
			dataTemp.putAll((Hashtable) data);
			if(dataTemp.containsKey("msg")) {
				dataTemp.remove("msg");
			}
			pexobj.put("d", dataTemp);
		} else {
			pexobj.put("d", data);
		}
	} catch (Exception e) {
		LiveChatUtil.log(e);
	}
	if(!header.isEmpty()) {
		pexobj.put("h", header);
	}
	if(!config.isEmpty()) {
		pexobj.put("c", config);
	}
	return pexobj;
}
}
