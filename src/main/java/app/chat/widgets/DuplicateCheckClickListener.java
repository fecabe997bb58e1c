/*
 * Handles a tap by scanning the shared ActionStore.actions list of tables, each keyed by message
 * id. It looks for a summary stored under this listener's message id whose question, attender id,
 * email and name all equal the four strings given at construction. A full match ends the click at
 * once. Otherwise, including when the list is null or empty, control goes on past the loop.
 */
package app.chat.widgets;

import android.view.View;

import app.chat2.ChatApp;
import app.chat2.ChatSummary;
import app.chat4.ChatRecord;

import store.ActionStore;

import java.util.ArrayList;
import java.util.Hashtable;

public final class DuplicateCheckClickListener implements View.OnClickListener {

    /**
     * Its msgId is the key used to pick a summary out of each stored table.
     */
    public final ChatRecord item;

    public final String thirdKey;

    public final String fourthKey;

    public final String secondKey;

    public final String firstKey;

    /**
     * The strings are kept in order: question as firstKey, attender id as secondKey, email as
     * thirdKey and name as fourthKey.
     */
    public DuplicateCheckClickListener(CarouselCard.ActionsAdapter actionsAdapter, ChatRecord chatRecord, String question, String attenderId, String attenderEmail, String attenderName) {
        this.item = chatRecord;
        this.firstKey = question;
        this.secondKey = attenderId;
        this.thirdKey = attenderEmail;
        this.fourthKey = attenderName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<Hashtable<String, ChatSummary>> actionList = ActionStore.actions;
        // A null or empty list skips the scan, which means no recorded match is found.
        if (actionList != null && actionList.size() > 0) {
            // Stop when an entry with the same values is already recorded for this message
            for (int i = 0; i < actionList.size(); i++) {
                Hashtable<String, ChatSummary> hashtable = actionList.get(i);
                if (hashtable != null) {
                    ChatRecord chatRecord = this.item;
                    // Tables with no entry for this message id are skipped.
                    ChatSummary chatSummary = hashtable.get(chatRecord.msgId);
                    if (chatSummary != null) {
                        String question = chatSummary.question;
                        String expectedQuestion = this.firstKey;
                        // Fields are compared in the order question, id, email, name, and the
                        // first mismatch moves on to the next table. The stored values are the
                        // receivers of equals, so a summary with a null field throws a
                        // NullPointerException.
                        if (!question.equals(expectedQuestion)) {
                            continue;
                        } else {
                            String attenderId = chatSummary.attenderId;
                            String expectedAttenderId = this.secondKey;
                            if (!attenderId.equals(expectedAttenderId)) {
                                continue;
                            } else {
                                String attenderEmail = chatSummary.attenderEmail;
                                String expectedAttenderEmail = this.thirdKey;
                                if (!attenderEmail.equals(expectedAttenderEmail)) {
                                    continue;
                                } else {
                                    String attenderName = chatSummary.attenderName;
                                    if (attenderName.equals(this.fourthKey)) {
                                        // Example: stored values "Q", "7", "E", "N" with keys "Q",
                                        // "7", "E", "N" return here. Keys "Q", "7", "E", "M" fail
                                        // only at the name and the loop continues.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ArrayList cachedItems = ChatApp.Cache.items;
    }
}
