/*
 * Wraps a Hashtable payload and a task type in a PEXTask, attaches the handler and hands the event
 * to WMSPEXAdapter.process, which may throw PEXException back to the caller.
 */
package com.zoho.livechat.android.messaging.messenger.comm;

import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEventHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXTask;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXTaskTypes;

import java.util.Hashtable;

public class WMSPEXTask{

	public void process(Hashtable data, PEXTaskTypes type, PEXEventHandler handle) throws PEXException {
		PEXEvent event = new PEXTask(type, data);
		// With a null handler the task is built but never passed to the adapter.
		if (handle != null) {
			event.setHandler(handle);
			WMSPEXAdapter.process(event);
		}
	}

	public void process(Hashtable data, PEXTaskTypes type, PEXEventHandler handle, boolean sharedrquired) throws PEXException {
		// Same flow as above, with sharedrquired forwarded to the PEXTask constructor.
		PEXEvent event = new PEXTask(type, data, sharedrquired);
		if (handle != null) {
			event.setHandler(handle);
			WMSPEXAdapter.process(event);
		}
	}
}
