/*
 * Base type for a socket connection. Subclasses supply connect, write, close, hold, resume and
 * cookie handling, while this class keeps a header table and an in-progress flag. Cookie and
 * header maps are fed in one entry at a time through addCookie and addHeader, so subclass
 * overrides see each pair.
 */
package com.zoho.livechat.android.messaging.wms.common.websocket;

import com.zoho.livechat.android.messaging.wms.common.exception.WMSCommunicationException;
import com.zoho.livechat.android.messaging.wms.common.exception.WSRetryFailureException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public abstract class WebSocket {
    public Hashtable<String, String> headers = new Hashtable();
    /**
     * Read by isRequestInProgress; nothing here sets it, so subclasses own its updates.
     */
    public boolean inprogress = false;

    public WebSocket() {
    }

    public void addCookies(HashMap<String, String> cookies) {
        Iterator iterator = cookies.keySet().iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            addCookie(name, (String) cookies.get(name));
        }
    }

    public abstract void addCookie(String name, String value);

    public void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    /**
     * Headers go into a Hashtable, so a null name or value throws NullPointerException partway,
     * keeping entries already added.
     */
    public void addHeaders(HashMap<String, String> headerMap) {
        Iterator iterator = headerMap.keySet().iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            addHeader(name, (String) headerMap.get(name));
        }
    }

    public abstract void close();

    public abstract void connect() throws WMSCommunicationException;

    public abstract void hold();

    public abstract boolean isHold();

    public boolean isRequestInProgress() {
        return this.inprogress;
    }

    /**
     * Callers get a WMSCommunicationException unless a subclass overrides this.
     */
    public ArrayList processCommand(String command) throws WMSCommunicationException, WSRetryFailureException {
        throw new WMSCommunicationException("Unsupported Operation");
    }

    public abstract void resume();

    public abstract void setHandler(WebSocketHandler handler);

    public abstract boolean write(String message) throws WMSCommunicationException;
}
