package com.zoho.livechat.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zoho.expense.R;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.FileUtils;
import app.chat.RequestTracker;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import com.zoho.livechat.android.provider.ChatProvider;
import broadcast.LocalBroadcast;

/**
 * Retries sending a failed file message. A retry that is still pending is left alone unless its
 * status is 25. Otherwise the pending key is cleared, and the message is restamped with status 5
 * and the current time. The stored file is renamed to carry the new time, and its path is saved
 * before the upload restarts. Nothing is resent if there is no session or its status is 4. Names
 * starting with "log_" are flagged internal. A failure during the rename or restart is swallowed,
 * leaving the message with the new status and time. The sheet is dismissed on every path.
 */
public final class RetryMessageClickListener implements View.OnClickListener { public final ChatFragment fragment; public final ChatRecord message; public final LinearLayout container; public final com.google.android.material.bottomsheet.BottomSheetDialog dialog; public RetryMessageClickListener(ChatFragment fragment, ChatRecord message, LinearLayout container, com.google.android.material.bottomsheet.BottomSheetDialog dialog) { this.fragment = fragment; this.message = message; this.container = container; this.dialog = dialog; } @Override public final void onClick(View v) { boolean hasNetwork = UiUtils.isNetworkAvailable(); ChatRecord messageBase = message; if (hasNetwork) { ItemMeta metaInfo = messageBase.meta; if (messageBase.status != 25 && RequestTracker.getInstance().pendingKeys.contains(metaInfo.url)) { dialog.dismiss(); return; } RequestTracker tracker = RequestTracker.getInstance(); String url = metaInfo.url; String thumbName = metaInfo.fileName; tracker.pendingKeys.remove(url); ChatFragment frag = fragment; ChatSession session = frag.session; if (session != null && session.status != 4) { long newTime = ChatHelper.currentTime(); messageBase.status = 5; messageBase.createdTime = newTime; File oldParent = null; try { /* rename the stored file so its name carries the new time */ oldParent = FileUtils.getFile(FileUtils.buildFileName(thumbName, messageBase.sendTime)); File newFile = new File(oldParent.getParent(), FileUtils.buildFileName(thumbName, newTime)); oldParent.renameTo(newFile); metaInfo.url = newFile.getAbsolutePath(); messageBase.meta = metaInfo; Context ctx = v.getContext(); ChatProvider.updateMessage(ctx.getContentResolver(), messageBase); RequestTracker tracker2 = RequestTracker.getInstance(); ChatSession session2 = frag.session; boolean internal = thumbName.startsWith("log_"); tracker2.startTaskOnce(metaInfo.url, session2, messageBase, internal); Intent intent = new Intent("receivelivechat"); intent.putExtra("message", "refreshchat"); intent.putExtra("chid", messageBase.chatId); LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent); frag.chatListView.scrollToPosition(0); } catch (Exception ex) { ThreadPoolExecutor executor = ChatUtils.executor; boolean running = AppState.isRunning; } } } else { Context ctxout = container.getContext(); Toast.makeText(ctxout, R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show(); } dialog.dismiss(); } }
