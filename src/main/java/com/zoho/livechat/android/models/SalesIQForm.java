/*
 * Holds a form read from a Hashtable of string keys and writes it back with the same keys. Each
 * entry of the "msglist" list becomes one SalesIQFormMessage. The constructor and toHashtable
 * mirror each other: a missing key leaves its field null, and null fields are left out when
 * written, so a map that is read and then rewritten keeps the same set of keys. toString renders
 * that rebuilt map with HttpDataWraper.getString.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;

public class SalesIQForm {

    private String visitor_question;
    private String form_type;
    private String dname;
    private String title;
    private ArrayList<SalesIQFormMessage> msglist;

    /**
     * Each value is cast directly, so a key holding the wrong type throws ClassCastException.
     * msglist stays null, not empty, when the key is absent, and every element of the list must
     * itself be a Hashtable.
     */
    public SalesIQForm(Hashtable info) {
        visitor_question = (String) info.get("visitor_question");
        form_type = (String) info.get("form_type");
        dname = (String) info.get("dname");
        title = (String) info.get("title");
        ArrayList msgList = (ArrayList) info.get("msglist");
        if (msgList != null) {
            this.msglist = new ArrayList<>();
            for (int i=0;i<msgList.size();i++) {
                Hashtable msgInfo = (Hashtable) msgList.get(i);
                this.msglist.add(new SalesIQFormMessage(msgInfo));
            }
        }
    }

    public Hashtable toHashtable() {
        Hashtable formInfo = new Hashtable();
        if (visitor_question != null) {
            formInfo.put("visitor_question", visitor_question);
        }
        if (form_type != null) {
            formInfo.put("form_type", form_type);
        }
        if (dname != null) {
            formInfo.put("dname", dname);
        }
        if (title != null) {
            formInfo.put("title", title);
        }
        // Each message goes in as its map, the form the constructor reads back.
        if (msglist != null) {
            ArrayList msgInfoList = new ArrayList();
            for (SalesIQFormMessage message : msglist) {
                msgInfoList.add(message.toHashtable());
            }
            formInfo.put("msglist", msgInfoList);
        }
        return formInfo;
    }

    @Override
    public String toString() {
        return HttpDataWraper.getString(toHashtable());
    }

    public String getDname() {
        return dname;
    }

    public String getFormType() {
        return form_type;
    }

    /**
     * Returns the field itself, so changes a caller makes to this list show up in later
     * toHashtable output.
     */
    public ArrayList<SalesIQFormMessage> getMsglist() {
        return msglist;
    }

    public String getTitle() {
        return title;
    }

    public String getVisitorQuestion() {
        return visitor_question;
    }
}
