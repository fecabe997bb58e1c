/*
 * Handles a click on a client action row. It scans ActionStore.actions for an entry keyed by the
 * message id whose summary matches the row's action name, label and attender name, and any match
 * clears shouldNotify.
 */
package app.chat.widgets;

import android.view.View;

import app.chat2.ChatSummary;
import app.chat2.ClientActions;
import app.chat4.ChatRecord;

import store.ActionStore;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ClientActionClickListener2 implements View.OnClickListener {
    /**
     * The message and the three strings are captured when the row is bound, so a click checks the
     * values that row showed.
     */
    public final ChatRecord message;
    public final String clientActionName;
    public final String label;
    public final String attenderName;

    public ClientActionClickListener2(CardLinksViewHolder.ActionsAdapter adapter, ChatRecord message, String actionName, String label, String attenderName) {
        this.message = message;
        this.clientActionName = actionName;
        this.label = label;
        this.attenderName = attenderName;
    }

    @Override
    public void onClick(View v) {
        boolean shouldNotify = true;
        ArrayList<Hashtable> actions = ActionStore.actions;
        if (actions != null && actions.size() > 0) {
            // The loop does not break on a match, so every entry is scanned. A single match is
            // enough to set shouldNotify to false.
            for(int i=0; i < actions.size(); i++) {
                Hashtable action = (Hashtable) actions.get(i);
                // Null entries and entries for other messages are skipped before any cast.
                if(action != null && action.get(message.msgId) != null) {
                    ChatSummary chatSummary = (ChatSummary) action.get(message.msgId);
                    if (chatSummary != null && chatSummary.attenderId.equals(clientActionName) && chatSummary.attenderEmail.equals(label) && chatSummary.attenderName.equals(attenderName)) {
                        shouldNotify = false;
                    }
                }
            }
        }

        if (shouldNotify) {
            ArrayList<String> clientActionNames = ClientActions.names;
        }
    }
}
