/*
 * One message of a form: its text, display name and an optional SalesIQFormMessageMeta, read from
 * a Hashtable and written back under the same keys. The error flag is never read from or written
 * to the map; it exists only on the object and changes through setError.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class SalesIQFormMessage {

    private String msg;
    private String dname;
    private SalesIQFormMessageMeta meta;
    private boolean error = false;

    public SalesIQFormMessage(Hashtable info) {
        msg = (String) info.get("msg");
        dname = (String) info.get("dname");
        // A Hashtable cannot hold null values, so a present "meta" key always holds a value; if
        // that value is not a Hashtable, the cast throws ClassCastException.
        if (info.containsKey("meta")) {
            this.meta = new SalesIQFormMessageMeta((Hashtable) info.get("meta"));
        }
    }

    public Hashtable toHashtable() {
        Hashtable msgInfo = new Hashtable();
        if (msg != null) {
            msgInfo.put("msg", msg);
        }
        if (dname != null) {
            msgInfo.put("dname", dname);
        }

        if (meta != null) {
            msgInfo.put("meta", meta.toHashtable());
        }
        return msgInfo;
    }

    @Override
    public String toString() {
        return HttpDataWraper.getString(toHashtable());
    }

    public boolean isError() {
        return error;
    }

    /**
     * The replaced text is what toHashtable later writes under "msg".
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getDname() {
        return dname;
    }

    public SalesIQFormMessageMeta getMeta() {
        return meta;
    }

    public String getMsg() {
        return msg;
    }
}
