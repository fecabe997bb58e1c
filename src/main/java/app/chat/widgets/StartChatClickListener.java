/*
 * Sends a suggestion as a visitor message when its row is tapped. With a callback present and the
 * network up, it hides the keyboard, builds a ChatRecord for the text, stores it through a_2.l,
 * calls c1 on the fragment, picks a session and starts a SendMessageThread with the fragment as
 * listener; offline, it only shows a no-internet toast.
 */
package app.chat.widgets;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.callbacks.ChatCallback;
import app.chat.ChatUtils;
import app.chat.tasks.SendMessageThread;
import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import listeners.StringConcatUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.provider.a_2;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

public final class StartChatClickListener implements View.OnClickListener
{
    /**
     * Used as the message text in onClick, which reads it as this.chatId because a local chatId
     * there holds the session's id.
     */
    public final String chatId;
    /**
     * 0 marks the first message; the flag reaches SendMessageThread as the string true or false.
     */
    public final int mode;
    public final MessageViewHolder2.SuggestionTextAdapter parent;

    public StartChatClickListener(MessageViewHolder2.SuggestionTextAdapter a, String cid, int m)
    {
        parent = a;
        chatId = cid;
        mode = m;
    }

    @Override
    public void onClick(View v) {
        // A null callback makes the click do nothing; otherwise the callback must be a
        // ChatFragment for the cast below.
        ChatCallback callback = parent.messageViewHolder.callback;

        if(callback != null)
        {
            boolean isFirstMessage = mode == 0;
            ChatFragment chatFragment = (ChatFragment)callback;

            if(UiUtils.isNetworkAvailable())
            {
                // The keyboard is hidden only when both r and its editText exist.
                if (chatFragment.r != null && chatFragment.r.editText != null)
                {
                    ChatUtils.hideKeyboard(chatFragment.r.editText);
                }
                ContentResolver cr = chatFragment.getActivity().getContentResolver();

                // One elapsed-time reading supplies the message id, send time and created time, so
                // all three agree.
                long currentTime = ChatHelper.getElapsedTime();

                ChatSession chatSession = chatFragment.u;

                String convId = chatSession.convId;

                String chatId = chatSession.chatId;

                String senderId = ChatUtils.getSenderId();

                String msgId = StringConcatUtils.appendLong("", currentTime);
                String msg = this.chatId;
                String displayName = ChatUtils.getDisplayName(true);

                ChatRecord chatRecord = new ChatRecord();
                chatRecord.id = -1;
                chatRecord.convId = convId;
                chatRecord.chatId = chatId;
                chatRecord.sender = senderId;
                chatRecord.displayName = displayName;
                chatRecord.msgId = msgId;
                chatRecord.sendTime = currentTime;
                chatRecord.createdTime = currentTime;
                chatRecord.type = 2;
                chatRecord.text = msg;
                chatRecord.status = 0;
                chatRecord.isBot = false;
                chatRecord.respondedValue = null;
                chatRecord.meta = null;
                chatRecord.msgMeta = null;

                a_2.l(cr, chatRecord, false);

                chatFragment.c1();

                SharedPreferences preferences = UiUtils.getPreferences();
                String proactiveChid = preferences.getString("proactive_chid", null);
                ChatSession svs;

                // Session lookup falls back in order: the proactive chat id from preferences, used
                // only when proactive chat is enabled, then temp_chid, then trigger_temp_chid; if
                // all three return null, null reaches SendMessageThread.
                if (proactiveChid != null && ChatUtils.isProactiveEnabled()) {
                    svs = ChatUtils.getSession(proactiveChid);
                }
                else
                {
                    svs = null;
                }

                if(svs == null)
                {
                    svs = ChatUtils.getSession("temp_chid");
                }

                if(svs == null)
                {
                    svs = ChatUtils.getSession("trigger_temp_chid");
                }

                SendMessageThread sendMessageThread = new SendMessageThread(svs, ChatUtils.getVisitorUid(), String.valueOf(isFirstMessage));
                sendMessageThread.listener = chatFragment;
                sendMessageThread.start();

            }
            else
            {
                Toast.makeText(chatFragment.getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
