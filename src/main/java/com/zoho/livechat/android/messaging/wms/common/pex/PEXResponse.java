/*
 * Holds a response payload. In progressive mode it also keeps a running comma-joined text of all
 * chunks plus that text parsed as a list, while response holds only the latest chunk. Without
 * progressive mode only response is set, and addResponse does nothing.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

public class PEXResponse {
public Object response;
public Object responseObject;
public String responseText;
public boolean progressive = false;
/**
 * Starts as 0 from NOT_LOADED; nothing in this class changes it.
 */
public int readystate = PEXReadyState.NOT_LOADED.getReadyState();

public PEXResponse(Object data) {
	this(data, false);
}
public PEXResponse(Object data,boolean progressive) {
	this.progressive = progressive;
	if(progressive){
		this.responseText = HttpDataWraper.getString(data);
		this.responseObject = data;
	} 
	this.response = data;
}
public PEXResponse(String data,boolean progressive) {
	this.progressive = progressive;
	if(progressive){
		// An empty string returns early, leaving response, responseText and responseObject all
		// null.
		if(data.length() <= 0) {
		return;	
		}
		data = data.endsWith(",") ? data.substring(0, data.length()-1) : data;
		this.responseText = data;
		this.responseObject = HttpDataWraper.getObject(data);
	}
	this.response = data;
}

public Object get() {
	return response;
}
public String getText() {
	return responseText;
}
public Object getList() {
	return responseObject;
}
public boolean isProgressive() {
	return progressive;
}
public void addResponse(String data) {
	if(progressive){
		if(data.length() <= 0) {
			return;	
			}
		// One trailing comma is dropped before joining: with responseText "{a}", adding "{b},"
		// gives "{a},{b}", and the list is parsed from "[{a},{b}]".
		data = data.endsWith(",") ? data.substring(0, data.length()-1) : data;
		responseText = responseText + "," + data;
		responseObject = HttpDataWraper.getObject("[" + responseText + "]");
		response = HttpDataWraper.getObject(data);
		
	}
}
public void addResponse(Object data) {
	if(progressive){
		if(data==null) {
			return;	
			}
		responseText = responseText + "," + HttpDataWraper.getString(data);
		// Here the joined text is wrapped in brackets before parsing, as in the String overload.
		responseObject = HttpDataWraper.getObject("[" + responseText + "]");
		response = data;
		
	}
}
public String toString() {
	return "Now:"+response+", All:"+responseObject;
}
}
