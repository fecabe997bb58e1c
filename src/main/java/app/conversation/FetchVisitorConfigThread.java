/*
 * Fetches the visitor's chat configuration from the live-chat service on a worker thread, using
 * the avuid and lsid set on its public fields before start. A 200 reply is parsed into a
 * transcript whose blank field prompts get default labels. A conversation-type form stores its
 * last message as user info; any other form type stores the whole transcript as chat config; an
 * empty form instead marks the app online. After a 200 reply, the bound activity re-handles its
 * current intent.
 */
package app.conversation;


import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat2.ChatApp;
import app.chat4.ChatMessage;
import app.chat4.ChatTranscript;
import app.chat4.MessageMeta;
import util.StreamUtils;
import app.timeout.JsonParser;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.activities.ChatActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Callers set avuid and lsid before start(); activity may stay null, in which case the UI callback
 * is skipped.
 */
public final class FetchVisitorConfigThread extends Thread {
    public ChatActivity activity;
    public String avuid;
    public String lsid;

    @Override
    public final void run() {
        String baseUrl = UrlUtil.getServiceUrl() + "/" + ChatUtils.getScreenName() + "/fetchvisitorconfigurations.ls";
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("?avuid=");
        builder.append(this.avuid);
        builder.append("&lsid=");
        builder.append(this.lsid);
        // With avuid "a1" and lsid "l9" the query becomes "?avuid=a1&lsid=l9"; both fields are
        // appended as they stand, so a null field becomes the text "null".
        String url = builder.toString();
        // When the context is not persisted, an extra flag asks the server to clear it.
        if (!ChatUtils.isContextPersisted()) {
            url = url + "&clear_context=true";
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ChatUtils.addHeaders(httpURLConnection);
            // Both timeouts are 30 seconds; a timeout throws into the empty catch, so the activity
            // gets no callback.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setInstanceFollowRedirects(true);
            // Any other status code ends the thread with no state change and no callback.
            if (httpURLConnection.getResponseCode() == 200) {
                // The body must be a JSON array whose first element holds an "objString" object;
                // any other shape throws and is caught below.
                Hashtable objString = (Hashtable) ((Hashtable) ((ArrayList) JsonParser.parse(StreamUtils.readString(httpURLConnection.getInputStream()))).get(0)).get("objString");
                Hashtable form = (Hashtable) objString.get("form");
                // Only an empty form takes the else branch; a null form or one with entries
                // becomes a transcript and marks the app offline.
                if (form == null || !form.isEmpty()) {
                    AppState.isOnline = false;
                    ChatTranscript chatTranscript = new ChatTranscript(form);
                    ArrayList<ChatMessage> messages = chatTranscript.messages;
                    Iterator<ChatMessage> it = messages.iterator();
                    while (it.hasNext()) {
                        ChatMessage next = it.next();
                        MessageMeta messageMeta = next.meta;
                        // Fields without a label get a default one based on their input type
                        if (messageMeta != null && next.message.trim().length() == 0) {
                            MessageMeta.InputCard inputCard = messageMeta.inputCard;
                            String label = "";
                            // An input card picks its label by type, matched case-insensitively;
                            // unknown types keep the empty label.
                            if (inputCard != null) {
                                String fieldType = inputCard.type;
                                if (fieldType.equalsIgnoreCase("visitor_name")) {
                                    label = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_name);
                                } else if (fieldType.equalsIgnoreCase("visitor_email")) {
                                    label = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_email);
                                } else if (fieldType.equalsIgnoreCase("visitor_phone")) {
                                    label = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_phone);
                                } else if (fieldType.equalsIgnoreCase("campaign")) {
                                    label = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_campaign);
                                }
                            } else if (messageMeta.suggestions != null) {
                                // With no input card, a message that has suggestions gets the
                                // department label.
                                label = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_dept);
                            }
                            // Blank messages that match no case are set to the empty string, which
                            // also replaces whitespace-only text.
                            next.message = label;
                        }
                    }
                    // Conversation forms keep only the last message as user info; an empty message
                    // list throws here and is swallowed by the catch, so the callback is skipped.
                    if (chatTranscript.formType.equalsIgnoreCase("conversation")) {
                        AppState.userInfo = messages.get(messages.size() - 1);
                    } else {
                        AppState.chatConfig = chatTranscript;
                    }
                } else {
                    AppState.isOnline = true;
                }
                // Runs after either branch, posted through the SDK holder's handler rather than
                // running on this worker thread.
                ChatApp.LiveChatSdkHolder.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ChatActivity chatActivity = FetchVisitorConfigThread.this.activity;
                        if (chatActivity != null) {
                            // The activity reprocesses its own current intent, with the AppState
                            // values above already written.
                            chatActivity.handleIntent(chatActivity.getIntent());
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
