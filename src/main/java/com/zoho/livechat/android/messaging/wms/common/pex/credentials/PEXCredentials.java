/*
 * Plain holder for a connection credential: key, numeric type, user name, user id, display name
 * and user agent, plus a table of named extra fields filled by setters such as setIP.
 */
package com.zoho.livechat.android.messaging.wms.common.pex.credentials;

import java.util.Hashtable;

public class PEXCredentials {
    public String key;
    public String username;
    public String userId;
    public Hashtable info = new Hashtable();
    public String dname;
    public int type;
    public String useragent;

    public PEXCredentials(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * Hashtable throws NullPointerException for a null name or value, so setIP(null) fails here.
     */
    public void addInfo(String name, Object obj) {
        info.put(name, obj);
    }

    public Object getAddInfo(String key) {
        return info.get(key);
    }

    public void setDisplayName(String dname) {
        this.dname = dname;
    }

    public void setIP(String ip) {
        addInfo("ip", ip);
    }

    /**
     * Replaces the whole table, so entries added earlier are dropped, not merged.
     */
    public void setInfo(Hashtable info) {
        this.info = info;
    }

    public String getDisplayName() {
        return dname;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public String getUserName() {
        return username;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Kept twice: as a field for getUserAgent and under "useragent" in the info table.
     */
    public void setUserAgent(String useragent) {
        addInfo("useragent", useragent);
        this.useragent = useragent;
    }

    public String getUserAgent() {
        return useragent;
    }
}
