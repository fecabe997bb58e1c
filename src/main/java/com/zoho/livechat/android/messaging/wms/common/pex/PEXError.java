/*
 * Wraps an error table: the numeric code under "c" and the message under "m" are split out, the
 * other entries are kept, and getString rebuilds the full table for HttpDataWraper.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class PEXError {
	public Hashtable error = new Hashtable();
	public int code;
	public String msg;
	
	/**
	 * This removes "c" and "m" from the caller's own table, and a missing or non-numeric "c" makes
	 * parseInt throw NumberFormatException.
	 */
	public PEXError(Hashtable errObj) {
		this.code  = Integer.parseInt(errObj.get("c") + "");
		this.msg  = (String) errObj.get("m");
		errObj.remove("c");
		errObj.remove("m");
		this.error  = errObj;
	}
	public String getCode() {
		return code + "";
	}
	public String getMessage() {
		return msg;
	}
	public Hashtable getRemoteMessage() {
		return error;
	}
	private Hashtable getObject() {
		Hashtable errjson = new Hashtable();
		errjson.put("c", code+"");
		errjson.put("m", msg+"");
		errjson.putAll(error);
		return errjson;
	}
	public String getString() {
		return HttpDataWraper.getString(getObject());
	}
}
