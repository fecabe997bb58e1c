/*
 * An event whose operation string joins the request type, the HTTP method, the service's prd and
 * the url, for example "req.GET@P:/x" when prd is "P" and url is "/x"; the url is also its name.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

import com.zoho.livechat.android.messaging.wms.common.WmsService;

import java.util.Enumeration;
import java.util.Hashtable;

public class PEXRequest extends PEXEvent {
public String prd;
public String type = "req";
public String url;
public String method = "GET";
public Hashtable cookies = new Hashtable();
public PEXRequest(WmsService service, String url, Object data) {
	super(3, data);
	prd = service.getPrd();
	this.url = url;
}
public PEXRequest(WmsService service, String url, Object data, boolean isprogressive) {
	super(4, data);
	prd = service.getPrd();
	this.url = url;
	if(isprogressive) {
		type = "preq";
	}
}

public void setMethod(String mthd) {
	this.method = mthd;
}

public String getName(){
	return url;
}
public String getOperation(){
	return type+"."+method+"@"+prd+":"+url;
}
/**
 * Each call rebuilds the whole Cookie header from every stored cookie as name=value; pairs, in
 * Hashtable order, so a key added twice keeps only its last value.
 */
public void addCookie(String key, String value) {
	cookies.put(key, value);
	Enumeration keys = cookies.keys();
	StringBuilder sbr = new StringBuilder();
	while(keys.hasMoreElements()) {
		String name = (String)keys.nextElement();
		sbr.append(name).append("=").append(cookies.get(name)).append(";");
	}
	setCookie(sbr.toString());
}

}
