/*
 * Flags events as expired by age against pex.getEventTimeout() and passes each one, in list order,
 * to PEX.handleExpired.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

import com.zoho.livechat.android.messaging.wms.common.TimeOutListener;

import java.util.ArrayList;

public class PEXTimeOutListener extends TimeOutListener {
	public PEX pexobj;
	public PEXTimeOutListener(PEX pex) {
		super("PEXTimeOutListener", 10000L );
		this.pexobj = pex;
	}
	@Override
	public void handleExpired(ArrayList expiredlist) {
		for(Object obj : expiredlist) {
			PEXEvent event = (PEXEvent) obj;
			pexobj.handleExpired(event);
		}
	}
	@Override
	public boolean isExpired(Object obj) {
		PEXEvent event = (PEXEvent)obj;
		// The test is strictly greater: with a 5000 ms timeout, an event created at 1000 is not
		// expired at 6000 but is at 6001; items that are not a PEXEvent throw ClassCastException.
		return (System.currentTimeMillis() - event.getCreatedTime()) > pexobj.getEventTimeout();
	}
}
