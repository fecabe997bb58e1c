/*
 * Sends one visitor message with a GET to sendmessage.ls and applies the reply to the chat session
 * and the chat screen. On a 200 reply, the first parsed entry's objString is either a plain string
 * or a table. A string only acts for "context_completed", which may fill a missing department and
 * posts a screen refresh. A table updates the session's time and count and, unless it holds
 * errorMessage, becomes a ChatMessage. Messages with meta are queued as a PendingMessageTask on
 * ConnectionState.taskPool, handed to the listener on the main handler, or both. Exceptions are
 * swallowed and the connection is disconnected.
 */
package app.chat.tasks;

import com.zoho.livechat.android.constants.UrlUtil;

import android.content.ContentResolver;

import app.callbacks.ChatListener;
import app.chat.AppState;
import app.chat.ChatDataStore;
import app.chat.ChatUtils;
import app.chat.PendingMessageTask;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import app.chat4.ChatMessage;
import app.chat4.ChatSession;
import app.chat4.MessageMeta;
import app.chat4.Operator;
import app.timeout.JsonParser;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.p_2;

import util.StreamUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class SendMessageThread extends Thread {
    /**
     * Optional extra data, sent as URL-encoded JSON in the "meta" query parameter; set it before
     * start().
     */
    public Hashtable meta;
    public final ChatSession chat;
    /**
     * Read inside each posted Runnable rather than at start, so the value at run time on the
     * handler is used; it is cast to p_2 there.
     */
    public ChatListener listener;
    public final String visitorUid;
    public final String messageText;

    public SendMessageThread(ChatSession chat, String visitorUid, String messageText) {
        this.chat = chat;
        this.visitorUid = visitorUid;
        this.messageText = messageText;
    }

    @Override
    public final void run() {
        // When either the visitor uid or the text is null, the thread does nothing at all.
        if ((this.visitorUid != null) && (this.messageText != null)) {
            HttpURLConnection connection = null;
            try {
                // The message text and the meta are URL-encoded as UTF-8, while visitorUid is
                // appended as given; for example, "hi there" becomes msg=hi+there.
                String url = UrlUtil.getServiceUrl() + "/" + ChatUtils.getPortalName()
                        + "/sendmessage.ls?avuid=" + this.visitorUid + "&msg=" + URLEncoder.encode(this.messageText, "UTF-8");
                if (this.meta != null) {
                    String metaJson = JsonParser.toJson(this.meta);
                    String encodedMeta = URLEncoder.encode(metaJson, "UTF-8");
                    url = url + "&meta=" + encodedMeta;
                }
                boolean debug = AppState.isRunning;
                connection = (HttpURLConnection) new URL(url).openConnection();
                ChatUtils.addRequestHeaders(connection);
                int timeout = 30000;
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setInstanceFollowRedirects(true);
                // Any status other than 200 ends the run without touching the session; finally
                // still disconnects.
                if (connection.getResponseCode() != 200) {
                    return;
                }
                String result = StreamUtils.readString(connection.getInputStream());
                ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                // The reply must parse to a list whose first item has an "objString" that is
                // either a String or a Hashtable.
                ArrayList list = (ArrayList) JsonParser.parse(result);
                Hashtable item = (Hashtable) list.get(0);
                Object obj = item.get("objString");
                ChatSession session = this.chat;
                if (!(obj instanceof String)) {
                    Hashtable table = (Hashtable) obj;
                    // Only a table reply updates the session: mtime becomes lastMessageTime
                    // through ChatUtils.toLong, and messageCount goes up by one.
                    if (table.containsKey("mtime") && session != null) {
                        session.lastMessageTime = ChatUtils.toLong(table.get("mtime"));
                    }
                    if (session != null) {
                        session.messageCount++;
                    }
                }
                if (session != null) {
                    // For every reply shape, lastMessage takes the session's question, and the
                    // session goes through the provider's q call before the branches below.
                    session.lastMessage = session.question;
                }
                com.zoho.livechat.android.provider.a_2 provider = com.zoho.livechat.android.provider.a_2.INSTANCE;
                provider.q(resolver, session, false);
                String passMessage = "";
                // A plain string reply reports a state change instead of a message
                if (obj instanceof String) {
                    // Other string replies, such as an empty one, fall through to the return with
                    // nothing else done.
                    if ("context_completed".equalsIgnoreCase("" + obj)) {
                        // A session with no department takes the first one from
                        // ChatDataStore.getDepartments(false); with an empty list the department
                        // stays null.
                        if ((session != null) && (session.departmentId == null)) {
                            ArrayList operators = ChatDataStore.getDepartments(false);
                            if (operators.size() > 0) {
                                Operator op = (Operator) operators.get(0);
                                session.departmentId = op.id;
                                session.departmentName = op.name;
                                provider.q(resolver, session, false);
                            }
                        }
                        ChatUtils.onContextCompleted();
                        // The screen update runs on the main handler and looks the chat up again
                        // by chatId. If none is found, it falls back to the "temp_chid" session,
                        // then the "trigger_temp_chid" one.
                        ChatApp.LiveChatSdkHolder.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                ChatListener currentListener = SendMessageThread.this.listener;
                                if (currentListener != null && SendMessageThread.this.chat != null) {
                                    ChatSession chat = SendMessageThread.this.chat;
                                    p_2 fragment = (p_2) currentListener;
                                    fragment.u = ChatUtils.getChat(chat.chatId);
                                    if ((fragment.u == null)) {
                                        fragment.u = ChatUtils.getChat("temp_chid");
                                    }
                                    if ((fragment.u == null)) {
                                        fragment.u = ChatUtils.getChat("trigger_temp_chid");
                                    }
                                    if ((fragment.u != null)) {
                                        Operator op = ChatDataStore.getDepartment(fragment.u.departmentId);
                                        // Three outcomes: state 7 calls z0 with the wait time. An
                                        // available department, or an offline time of zero or
                                        // less, calls A0 for a null or temporary chat id and R0
                                        // otherwise. All other cases call S0 with the chat id, ack
                                        // key and question.
                                        if (fragment.u.state == 7) {
                                            ChatSession session = fragment.u;
                                            fragment.z0(session, ChatUtils.getWaitTime());
                                        } else if ((op != null && op.isAvailable()) || (ChatUtils.getOfflineTime() <= 0L)) {
                                            String chatId = fragment.u.chatId;
                                            if (chatId == null || chatId.equalsIgnoreCase("temp_chid") || fragment.u.chatId.equalsIgnoreCase("trigger_temp_chid")) {
                                                ChatSession session = fragment.u;
                                                fragment.A0(session, ChatUtils.getRequestState(session.ackKey), false);
                                            } else {
                                                p_2.R0(fragment.u);
                                            }
                                        } else {
                                            ChatSession session = fragment.u;
                                            String chatId = session.chatId;
                                            String question = session.question;
                                            fragment.S0(chatId, session.ackKey, question);
                                        }
                                    }
                                }
                            }
                        });
                    }
                    return;
                }
                // A table holding "errorMessage" is dropped and the thread ends.
                if (!((Hashtable) obj).containsKey("errorMessage")) {
                    final ChatMessage chatMessage = new ChatMessage((Hashtable) obj);
                    MessageMeta messageMeta = chatMessage.meta;
                    // A blank text with meta is replaced by a localized prompt chosen from the
                    // input card type (visitor_name, visitor_email, visitor_phone or campaign), or
                    // by the department prompt when there are suggestions. For example, card type
                    // "visitor_email" with text " " gets the email prompt, and an unlisted card
                    // type leaves the text empty.
                    if (messageMeta != null && (chatMessage.message.trim().length() == 0)) {
                        MessageMeta.InputCard card = messageMeta.inputCard;
                        if (card != null) {
                            String passType = card.type;
                            if (passType.equalsIgnoreCase("visitor_name")) {
                                passMessage = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_name);
                            } else if (passType.equalsIgnoreCase("visitor_email")) {
                                passMessage = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_email);
                            } else if (passType.equalsIgnoreCase("visitor_phone")) {
                                passMessage = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_phone);
                            } else if (passType.equalsIgnoreCase("campaign")) {
                                passMessage = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_campaign);
                            }
                        } else if (messageMeta.suggestions != null) {
                            passMessage = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_conversation_dept);
                        }
                        chatMessage.message = passMessage;
                    }
                    // AppState.userInfo keeps the latest parsed message.
                    AppState.userInfo = chatMessage;
                    chatMessage.toString();

                    String senderType;
                    boolean updateTime;
                    String attender;
                    // Only in session state 5 are the sender, the update flag and the attender
                    // taken from introName, isRequired and attender; otherwise they start as null,
                    // false and null.
                    if (session != null && session.state == 5) {
                        senderType = session.introName;
                        updateTime = session.isRequired;
                        attender = session.attender;
                    } else {
                        senderType = null;
                        updateTime = false;
                        attender = null;
                    }
                    // The attender defaults to "form_sender". The sender name falls back from
                    // introName to the message's senderName, then to the localized introduction
                    // name.
                    if ((attender == null) || (attender.trim().isEmpty())) {
                        attender = "form_sender";
                    }
                    if ((senderType == null) || (senderType.trim().isEmpty())) {
                        senderType = chatMessage.senderName;
                    }
                    String senderName;
                    if ((senderType == null) || (senderType.trim().isEmpty())) {
                        senderName = ChatApp.LiveChatSdkHolder.context.getString(R.string.livechat_messages_prechatform_introduction_name);
                    } else {
                        senderName = senderType;
                    }

                    // A message without meta gets no queue task and no screen update.
                    if (messageMeta != null) {
                        // With a department name already set, each operator whose name matches it
                        // ignoring case (for example "Sales" and "sales") gets an X0 call on the
                        // main handler, and the method returns without queuing anything.
                        if (messageMeta.suggestions != null) {
                            ArrayList operators = ChatDataStore.getDepartments(false);
                            if (session.departmentName != null) {
                                for (int i = 0; i < operators.size(); i++) {
                                    final Operator operator = (Operator) operators.get(i);
                                    if (operator.name.equalsIgnoreCase(session.departmentName)) {
                                        ChatApp.LiveChatSdkHolder.handler.post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                ChatListener currentListener = SendMessageThread.this.listener;
                                                if (currentListener != null) {
                                                    String chatId = SendMessageThread.this.chat.chatId;
                                                    ((p_2) currentListener).X0(operator, chatId);
                                                }
                                            }
                                        });
                                    }
                                }
                                return;
                            }
                            // With more than one department, the message is queued as a pending
                            // item of type 2 with no input type, and Y0 shows it.
                            if (operators.size() > 1) {
                                long newChatId = ChatHelper.getElapsedTime();
                                PendingMessageTask task = new PendingMessageTask(chatMessage.message, newChatId, session.ackKey, session.chatId, senderName, ChatUtils.serializeMeta(messageMeta), 2, null, updateTime, attender);
                                ConnectionState.taskPool.executor.execute(task);
                                ChatApp.LiveChatSdkHolder.handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ChatListener currentListener = SendMessageThread.this.listener;
                                        if (currentListener != null) {
                                            ChatMessage message = chatMessage;
                                            ((p_2) currentListener).Y0(message);
                                        }
                                    }
                                });
                                return;
                            }
                            // With exactly one department, it is picked automatically, saved
                            // through q and passed to X0; with none, nothing happens.
                            if (operators.size() == 1) {
                                final Operator operator = (Operator) operators.get(0);
                                session.departmentId = operator.id;
                                session.departmentName = operator.name;
                                provider.q(resolver, session, false);
                                ChatApp.LiveChatSdkHolder.handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ChatListener currentListener = SendMessageThread.this.listener;
                                        if (currentListener != null) {
                                            String chatId = SendMessageThread.this.chat.chatId;
                                            ((p_2) currentListener).X0(operator, chatId);
                                        }
                                    }
                                });
                            }
                            return;
                        }

                        // Reached only when there are no suggestions; inputCard's type, if there
                        // is an input card, is stored with the pending message.
                        long newChatId = ChatHelper.getElapsedTime();
                        PendingMessageTask task = new PendingMessageTask(chatMessage.message, newChatId, session.ackKey, session.chatId, senderName, ChatUtils.serializeMeta(messageMeta), 2, messageMeta.inputCard != null ? messageMeta.inputCard.type : null, updateTime, attender);
                        ConnectionState.taskPool.executor.execute(task);
                        ChatApp.LiveChatSdkHolder.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                ChatListener currentListener = SendMessageThread.this.listener;
                                if (currentListener != null) {
                                    ChatMessage message = chatMessage;
                                    ((p_2) currentListener).Y0(message);
                                }
                            }
                        });
                        return;
                    }
                }
            } catch (Exception ex) {
                // Network, parsing and cast failures all end here quietly, with no listener call.
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean debug = AppState.isRunning;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
