/*
 * Dialog button handler for an open chat: with no network it shows a no-internet toast and leaves
 * the dialog open. With network, if the fragment has a chat session it turns on SDK logging when
 * LogConfig.enabled and queues a pool task that reads the session's chatStatus: status 2 starts a
 * CloseConversationThread for the conversation id, any other status an ArticleListThread with
 * false. The options menu is then refreshed and the dialog dismissed, with or without a session.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;
import android.widget.Toast;

import app.chat3.UiUtils;
import app.conversation.ArticleListThread;
import app.conversation.CloseConversationThread;
import app.chat.LogConfig;
import sdk.LiveChatSdkHolder;
import app.chat.tasks.ConnectionState;

import com.zoho.expense.R;

public final class StartChatDialogListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;

    public StartChatDialogListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (UiUtils.isNetworkAvailable()) {
            ChatFragment chatFragment = this.fragment;
            if (chatFragment.chatSession != null) {
                if (LogConfig.enabled) {
                    LiveChatSdkHolder.instance.setLogging(true);
                }
                ConnectionState.executors.pool.submit(new Runnable() {
                    @Override
                    public final void run() {
                        // chatStatus and conversationId are read when the task runs on the pool,
                        // not at the click, so they reflect the session at that later moment.
                        int status = fragment.chatSession.chatStatus;
                        ChatFragment chatFrag = fragment;
                        if (status == 2) {
                            CloseConversationThread thread = new CloseConversationThread();
                            thread.conversationId = chatFrag.chatSession.conversationId;
                            thread.start();
                        } else {
                            new ArticleListThread(chatFrag.chatSession.conversationId, false).start();
                        }
                    }
                });
            }
            if (chatFragment.getActivity() != null) {
                chatFragment.getActivity().invalidateOptionsMenu();
            }
            dialog.dismiss();
        } else {
            Toast.makeText(LiveChatSdkHolder.instance.context, R.string.livechat_common_nointernet, 0).show();
        }
    }
}
