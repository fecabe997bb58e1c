package com.zoho.livechat.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.ChatUtils;
import app.chat3.UiUtils;
import app.chat4.ChatSession;

import com.zoho.livechat.android.ui.activities.ChatActivity;

/**
 * The chats page of the chat's home ({@link com.zoho.livechat.android.ui.adapters.SalesIQPagerAdapter}, position 0):
 * the visitor's open chat, which opens in the chat screen. (The library's list of all chats, ConversationAdapter,
 * is on the other version's SalesIQChat and stays out.)
 */
public class ConversationFragment extends BaseChatFragment {
    public TextView chatRow;

    @Override
    public void refresh() {
        ChatSession session = ChatUtils.getChatSession();
        if (chatRow != null) {
            chatRow.setText(session != null ? session.question : null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatRow = new TextView(inflater.getContext());
        int padding = UiUtils.dpToPx(16);
        chatRow.setPadding(padding, padding, padding, padding);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatSession session = ChatUtils.getChatSession();
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chid", session != null && session.chatId != null ? session.chatId : "temp_chid");
                startActivity(intent);
            }
        });
        refresh();
        return chatRow;
    }
}
