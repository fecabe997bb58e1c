/*
 * Handles a tap by checking ActionStore.actions for a table whose summary under this message's id
 * matches the attender id, email and name given at construction. Any such match sets isNew to
 * false, and ChatApp.Cache.items is read only while isNew stays true.
 */
package app.chat.widgets;

import android.view.View;

import app.chat2.ChatApp;
import app.chat2.ChatSummary;
import app.chat4.ChatRecord;

import store.ActionStore;

import java.util.ArrayList;
import java.util.Hashtable;

public final class FilterClickListener implements View.OnClickListener {

    public final ChatRecord item;

    public final String thirdKey;

    public final String secondKey;

    public final String firstKey;

    /**
     * The attender id is kept as firstKey, the email as secondKey and the name as thirdKey.
     */
    public FilterClickListener(ActionsCard.ActionsAdapter actionsAdapter, ChatRecord chatRecord, String attenderId, String attenderEmail, String attenderName) {
        this.item = chatRecord;
        this.firstKey = attenderId;
        this.secondKey = attenderEmail;
        this.thirdKey = attenderName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isNew;
        ArrayList<Hashtable<String, ChatSummary>> actionList = ActionStore.actions;
        if (actionList == null || actionList.size() <= 0) {
            isNew = true;
        } else {
            isNew = true;
            // Look for an entry already recorded for this message with the same values
            for (int i = 0; i < actionList.size(); i++) {
                Hashtable<String, ChatSummary> hashtable = actionList.get(i);
                if (hashtable != null) {
                    ChatRecord chatRecord = this.item;
                    ChatSummary chatSummary = hashtable.get(chatRecord.msgId);
                    // Because of short-circuit order, the id is checked first. A matching summary
                    // with a null attender field throws a NullPointerException.
                    if (chatSummary != null && chatSummary.attenderId.equals(this.firstKey) && chatSummary.attenderEmail.equals(this.secondKey) && chatSummary.attenderName.equals(this.thirdKey)) {
                        isNew = false;
                    }
                }
            }
        }
        if (isNew) {
            ArrayList cachedItems = ChatApp.Cache.items;
        }
    }
}
