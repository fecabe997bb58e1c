/*
 * Copies a chat message's text to the system clipboard from a bottom sheet action, using the text
 * as both the clip label and its content. The copy is skipped when the fragment has no activity or
 * there is no clipboard service. Even then, the success toast is still shown and the sheet is
 * dismissed.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zoho.expense.R;

import app.chat4.ChatRecord;

public final class CopyTextClickListener implements View.OnClickListener { public final ChatFragment fragment; public final ChatRecord message; public final com.google.android.material.bottomsheet.BottomSheetDialog dialog; public CopyTextClickListener(ChatFragment fragment, ChatRecord message, com.google.android.material.bottomsheet.BottomSheetDialog dialog) { this.fragment = fragment; this.message = message; this.dialog = dialog; } @Override public final void onClick(View v) { Fragment frag = fragment; if (frag.getActivity() != null) { ClipboardManager clipboard = (ClipboardManager) frag.getActivity().getSystemService("clipboard"); ClipData clip = ClipData.newPlainText(message.text, message.text); if (clipboard != null) { clipboard.setPrimaryClip(clip); } } Context ctx = frag.getContext(); Toast.makeText(ctx, R.string.livechat_messages_action_copy_success, Toast.LENGTH_SHORT).show(); dialog.dismiss(); } }
