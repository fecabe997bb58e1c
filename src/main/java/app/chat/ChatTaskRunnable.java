/*
 * Runs one of three unrelated tasks chosen by the action code, casting the captured target and
 * argument to the types that branch expects, so callers must pair each code with matching objects.
 * Action 0 applies an agent pickup to a local chat. It finds the stored chat, rewrites its
 * conversation and status rows through the content resolver, starts an acknowledgement thread,
 * copies chat details into a shared helper, then posts a refresh and sends a local broadcast.
 * Action 1 hands a media format to a camera session's callback on that session's executor. Any
 * other code marks a checkbox row as chosen and hides a footer view.
 */
package app.chat;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;
import app.binding.TravelOptionSummaryBinding;
import app.binding.TripRescheduleCancelItemBinding;
import boofcv.android.camera2.CameraFrameTask;
import broadcast.LocalBroadcast;
import camera.CameraCallback;
import camera.CameraSession;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.provider.ProviderContracts;
import app.timeout.JsonParser;
import androidx.camera.core.Logger;
import app.chat4.ChatSession;
import kotlin.jvm.internal.Intrinsics;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import state.ChatState;
import tasks.PickupAckThread;
import strings.StringUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.widget.CheckBox;

import java.util.Hashtable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// Runs one of several small callbacks, chosen by action, on the two captured objects.
public final class ChatTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int action;
    /**
     * Its type depends on action: a camera session event for 1, a row binding for the default
     * branch; the action 0 branch does not read it.
     */
    public final Object target;
    /**
     * A Hashtable of pickup fields for 0, a MediaFormat for 1, the owning activity for the default
     * branch.
     */
    public final Object argument;

    public ChatTaskRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal.
    private static String escapeSql(String value) {
        // For example, O'Brien becomes O''Brien. A null input returns null.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                Hashtable hashtable = (Hashtable) argument;
                String chatId = ChatUtils.asString(hashtable.get("chid"));
                String rchatId = ChatUtils.asString(hashtable.get("rchid"));
                String attenderId = ChatUtils.asString(hashtable.get("attender"));
                String attenderName = ChatUtils.asString(hashtable.get("attendername"));
                String visitId = ChatUtils.asString(hashtable.get("visitid"));
                String imageKey = ChatUtils.asString(hashtable.get("image_fkey"));
                String visitorId = ChatUtils.asString(hashtable.get("visitorid"));
                String ackKey = ChatUtils.asString(hashtable.get("ack_key"));
                Long pickupTime = ChatUtils.asLong(hashtable.get("pickuptime"));
                // Kept as a primitive for the positive check further down, while the boxed value
                // is what gets stored.
                long longValue = pickupTime.longValue();
                ChatSession chat = ChatUtils.getChat(chatId);
                String matchedChatId;
                // Lookup order is the real chat id, then "temp_chid", then "trigger_temp_chid".
                // matchedChatId remembers which id found a chat, so the updates below target the
                // row stored under that id while writing CHATID as the real id, which renames a
                // temporary row.
                if (chat == null) {
                    matchedChatId = "temp_chid";
                    chat = ChatUtils.getChat("temp_chid");
                    if (chat == null) {
                        matchedChatId = "trigger_temp_chid";
                        chat = ChatUtils.getChat("trigger_temp_chid");
                    }
                } else {
                    matchedChatId = chatId;
                }
                // If none of the three ids finds a chat, the pickup is ignored and nothing is
                // written or sent.
                if (chat != null) {
                    ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("CHATID", chatId);
                    // An empty rchid in the payload means the stored RCHATID is looked up instead.
                    // If no row matches or the query throws, null is written.
                    if (rchatId.equals("")) {
                        Cursor cursor = null;
                        try {
                            // The id is escaped because it is concatenated straight into the
                            // quoted SQL literal.
                            cursor = ChatProvider.executeQuery(StringUtils.concatThree("SELECT * FROM SIQ_CONVERSATIONS WHERE CHATID = '", escapeSql(chatId), "'"));
                            rchatId = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("RCHATID")) : null;
                        } catch (Exception unused) {
                            boolean isRunning = AppState.isRunning;
                            rchatId = null;
                        } finally {
                            // The cursor is closed on success and failure alike.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    contentValues.put("RCHATID", rchatId);
                    contentValues.put("ATTENDER", attenderName);
                    // Empty visitor and visit ids are left out of the values, so the stored
                    // columns keep their current contents.
                    if (visitorId.length() > 0) {
                        contentValues.put("VISITORID", visitorId);
                    }
                    if (visitId.length() > 0) {
                        contentValues.put("VISITID", visitId);
                    }
                    // Status 2 maps to "CONNECTED" in the label array used further down.
                    contentValues.put("STATUS", (Integer) 2);
                    contentValues.put("ATTENDER_IMGKEY", imageKey);
                    if (hashtable.containsKey("isbotpickup")) {
                        contentValues.put("ISBOTATTENDER", Boolean.valueOf(ChatUtils.asBoolean(hashtable.get("isbotpickup"))));
                    }
                    contentValues.put("ATTENDER_ID", attenderId);
                    if (hashtable.containsKey("attenderemail")) {
                        contentValues.put("ATTENDER_EMAIL", ChatUtils.asString(hashtable.get("attenderemail")));
                    }
                    contentValues.put("WAITING_TIMER_START_TIME", (Integer) 0);
                    // LMTIME is only overwritten when the payload carries a positive pickup time.
                    if (longValue > 0) {
                        contentValues.put("LMTIME", pickupTime);
                    }
                    Uri uri = ProviderContracts.ConversationsUris.CONTENT_URI;
                    // The update tries the row under the matched id first. If that changes zero
                    // rows, it retries under the real chat id.
                    if (contentResolver.update(uri, contentValues, "CHATID=?", new String[]{matchedChatId}) == 0) {
                        contentResolver.update(uri, contentValues, "CHATID=?", new String[]{chatId});
                    }
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("CHATID", chatId);
                    contentValues2.put("STATUS", (Integer) 23);
                    // The status table row is keyed only by matchedChatId and has no retry under
                    // the real id.
                    ChatApp.LiveChatSdkHolder.context.getContentResolver().update(ProviderContracts.ChatStatusUris.CONTENT_URI, contentValues2, "CHATID=? ", new String[]{matchedChatId});
                    QueueHandler.onChatPicked(chatId);
                    // The chat is fetched again by the real id after the rows are rewritten. Its
                    // fields feed both the acknowledgement thread and the shared helper.
                    ChatSession pickedChat = ChatUtils.getChat(chatId);
                    String userId = ChatUtils.getUserId();
                    String referenceId = pickedChat.referenceId;
                    String deviceId = ChatUtils.getDeviceId();
                    // All fields are assigned before start(), so they are set before the new
                    // thread begins running.
                    PickupAckThread pickupAckThread = new PickupAckThread();
                    pickupAckThread.userId = userId;
                    pickupAckThread.chatId = chatId;
                    pickupAckThread.referenceId = referenceId;
                    pickupAckThread.deviceId = deviceId;
                    pickupAckThread.start();
                    // ChatState.pollTask is shared state, so these writes replace whatever values
                    // a previous chat left there.
                    ChatHelper chatHelper = ChatState.pollTask;
                    chatHelper.departmentId = pickedChat.departmentId;
                    chatHelper.visitorName = pickedChat.visitorName;
                    chatHelper.visitorEmail = pickedChat.visitorEmail;
                    chatHelper.visitorPhone = pickedChat.visitorPhone;
                    chatHelper.attenderName = pickedChat.attenderName;
                    chatHelper.attenderEmail = pickedChat.attenderEmail;
                    // The question is stored as JSON. A plain string is used directly, and an
                    // object supplies its "msg" entry. Any other parsed form leaves the helper's
                    // question unchanged.
                    if (JsonParser.parse(pickedChat.question) instanceof String) {
                        chatHelper.question = ChatUtils.asString(JsonParser.parse(pickedChat.question));
                    } else if (JsonParser.parse(pickedChat.question) instanceof Hashtable) {
                        Hashtable hashtable2 = (Hashtable) JsonParser.parse(pickedChat.question);
                        if (hashtable2 != null && hashtable2.containsKey("msg")) {
                            chatHelper.question = ChatUtils.asString(hashtable2.get("msg"));
                        }
                    }
                    // The status is used as an index into the labels, for example 2 gives
                    // "CONNECTED" and 6 gives "TRIGGERED". Both 1 and 5 give "WAITING".
                    chatHelper.chatStatus = new String[]{"", "WAITING", "CONNECTED", "MISSED", "CLOSED", "WAITING", "TRIGGERED", "PROACTIVE"}[pickedChat.status];
                    chatHelper.unreadCount = pickedChat.unreadCount;
                    String str2 = ChatApp.Config.appKey;
                    ChatApp.LiveChatSdkHolder.handler.post(new ChatRefreshTask());
                    // A sync is only requested when chat is enabled and a connection is up.
                    if (ChatUtils.isChatEnabled() && ChatUtils.isConnected()) {
                        ChatUtils.syncChats();
                    }
                    // Listeners receive "refreshchat" for this chat id, plus a flag to end the
                    // waiting timer. conversation_id is only added when the ack key is non-empty.
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatId);
                    if (!ackKey.isEmpty()) {
                        intent.putExtra("conversation_id", ackKey);
                    }
                    intent.putExtra("EndWaitingTimer", true);
                    LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).send(intent);
                }
                return;
            }
            case 1: {
                CameraSession.CameraSessionEvent cameraSessionEvent = (CameraSession.CameraSessionEvent) target;
                MediaFormat mediaFormat = (MediaFormat) argument;
                // States with ordinal 0, 7 or 8 drop the format silently, ordinals 1 to 6 deliver
                // it, and any other ordinal throws.
                switch (cameraSessionEvent.session.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        CameraCallback cameraCallback;
                        Executor executor;
                        // The callback and executor are read together under the session lock so
                        // they form one consistent pair. The execute call then runs outside the
                        // lock.
                        synchronized (cameraSessionEvent.session.lock) {
                            CameraSession cameraSession = cameraSessionEvent.session;
                            cameraCallback = cameraSession.callback;
                            executor = cameraSession.executor;
                        }
                        try {
                            executor.execute(new CameraFrameTask(cameraCallback, mediaFormat));
                            return;
                        } catch (RejectedExecutionException e) {
                            Logger.e(cameraSessionEvent.session.tag, "Unable to post to the supplied executor.", e);
                            return;
                        }
                    default:
                        throw new IllegalStateException("Unknown state: " + cameraSessionEvent.session.state);
                }
            }
            default:
                int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                // In this branch the target is the row binding and the argument is the activity.
                // The checkNotNullParameter calls throw at once if either is null.
                TripRescheduleCancelItemBinding tripRescheduleCancelItemBinding = (TripRescheduleCancelItemBinding) target;
                Intrinsics.checkNotNullParameter(tripRescheduleCancelItemBinding, "$tripRescheduleCancelItemHolderBinding");
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) argument;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                CheckBox validationOptionsCheckBox = tripRescheduleCancelItemBinding.optionCheckBox;
                // Checking the box, dimming it to half opacity and disabling its layout keeps the
                // row shown as selected but stops it from being toggled again.
                validationOptionsCheckBox.setChecked(true);
                validationOptionsCheckBox.setAlpha(0.5f);
                tripRescheduleCancelItemBinding.optionLayout.setEnabled(false);
                TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.mBinding;
                // Reading mBinding before it is assigned throws
                // UninitializedPropertyAccessException instead of continuing with null.
                if (travelOptionSummaryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 8 is View.GONE, so the footer action view is removed from the layout rather than
                // just made invisible.
                travelOptionSummaryBinding.footerLayout.actionView.setVisibility(8);
                return;
        }
    }

}
