/*
 * Handles a confirmation dialog button by clearing the chat input and then sending the given text.
 * The live send path is used only when the device is connected and offline sending was not
 * allowed. In every other case the text goes through the offline path.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

import app.chat.ChatUtils;

public final class ConfirmActionClickListener2 implements DialogInterface.OnClickListener { public final ChatFragment fragment; public final boolean offlineAllowed; public final String text; public ConfirmActionClickListener2(ChatFragment fragment, boolean offlineAllowed, String text) { this.fragment = fragment; this.offlineAllowed = offlineAllowed; this.text = text; } @Override public final void onClick(DialogInterface dialog, int which) { ChatFragment frag = fragment; frag.clearInput(); boolean isConnected = ChatUtils.isConnected(); String str = text; if (isConnected) { boolean allowOffline = offlineAllowed; if (!allowOffline) { frag.sendMessage(str); return; } } frag.sendOfflineMessage(str); } }
