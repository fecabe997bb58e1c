/*
 * Click handler for a client_action row in a card's action list. It keeps the message and the
 * action's name, label and display name, and on click checks the shared ActionStore.actions cache
 * for an entry already recorded for the same action.
 */
package app.chat.widgets;

import android.view.View;

import store.ActionStore;
import app.chat2.ChatSummary;
import app.chat2.ClientActions;
import app.chat4.ChatRecord;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ClientActionClickListener implements View.OnClickListener
{
    /**
     * actionName, label and name are compared with attenderId, attenderEmail and attenderName of
     * cached ChatSummary entries.
     */
    public final String actionName;
    public final String label;
    public final String name;
    public final ChatRecord message;

    public ClientActionClickListener(CardViewHolder2.ActionsAdapter a, ChatRecord r, String s, String s2, String s3)
    {
        message=r;
        actionName=s;
        label=s2;
        name=s3;
    }

    /** The same listener for a row of the card holder's action list. */
    public ClientActionClickListener(CardViewHolder.ActionsAdapter a, ChatRecord r, String s, String s2, String s3)
    {
        message=r;
        actionName=s;
        label=s2;
        name=s3;
    }

    @Override
    public void onClick(View v) {
        boolean isNewAction = true;

        ArrayList arrayList = ActionStore.actions;

        if(arrayList != null && arrayList.size() > 0)
        {
            // Every entry is checked without stopping; any match under this message's msgId marks
            // the action as already recorded, while a null or empty cache leaves isNewAction true.
            for(int j=0;j<arrayList.size();j++)
            {
                Hashtable hashtable = (Hashtable)arrayList.get(j);

                if(hashtable != null)
                {
                    ChatSummary previousSummary = (ChatSummary)hashtable.get(message.msgId);

                    if(previousSummary != null && previousSummary.attenderId.equals(actionName) && previousSummary.attenderEmail.equals(label) && previousSummary.attenderName.equals(name))
                    {
                        isNewAction = false;
                    }
                }
            }
        }

        if(isNewAction)
        {
            ArrayList clientActionNames = ClientActions.names;
        }
    }

}
