/*
 * Holds one string key, set by the constructor and read with getKey.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

public class LibProperty {
	public String key = null;
	
	public LibProperty(String key) {
		this.key = key;
	}
	
	public String getKey(){
		return key;
	}
	
	

}
