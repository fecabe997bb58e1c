/*
 * Deletes one message row from the chat provider's status table, matched by message id. It then
 * broadcasts a local "refreshchat" event for the fragment's current chat id and closes the bottom
 * sheet. The broadcast comes after the delete, so any receiver that reloads the chat reads the
 * table without that row.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.chat2.ChatApp;
import app.chat4.ChatRecord;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.provider.ProviderContracts;
import broadcast.LocalBroadcast;

public final class DeleteMessageClickListener implements View.OnClickListener { public final ChatFragment fragment; public final ChatRecord message; public final com.google.android.material.bottomsheet.BottomSheetDialog dialog; public DeleteMessageClickListener(ChatFragment fragment, ChatRecord message, com.google.android.material.bottomsheet.BottomSheetDialog dialog) { this.fragment = fragment; this.message = message; this.dialog = dialog; } @Override public final void onClick(View v) { Context mContext = ChatApp.LiveChatSdkHolder.context; ChatProvider.delete(mContext.getContentResolver(), ProviderContracts.ChatStatusUris.CONTENT_URI, "MSGID =? ", new String[]{message.msgId}); Intent intent = new Intent("receivelivechat"); intent.putExtra("message", "refreshchat"); intent.putExtra("chid", fragment.session.chatId); LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent); dialog.dismiss(); } }
