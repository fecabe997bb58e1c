/*
 * Named integer states from -1 to 4, each returned as its number by getReadyState and toString.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

public class PEXReadyState {
	public int readystate;
	public static final PEXReadyState NOT_LOADED= new PEXReadyState(0);
	public static final PEXReadyState LOADED= new PEXReadyState(1);
	public static final PEXReadyState CONNECTED= new PEXReadyState(2);
	public static final PEXReadyState LOADING= new PEXReadyState(3);
	public static final PEXReadyState COMPLETED= new PEXReadyState(4);
	public static final PEXReadyState ERROR= new PEXReadyState(-1);

	
	/**
	 * The constructor is public, so other values can be made; equals is not overridden, so compare
	 * getReadyState() values rather than instances.
	 */
	public PEXReadyState(int readystate) {
		this.readystate = readystate;
	}
	
public int getReadyState() {
	return readystate;
	}
public String toString() {
	return readystate+"";
}
}
