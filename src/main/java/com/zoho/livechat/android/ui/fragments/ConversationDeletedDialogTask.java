/*
 * Shows a modal notice when a chat conversation turns out to have been deleted, and closes the
 * hosting screen once the notice goes away. It is posted as a Runnable, and run() maps the error
 * code to a message and a button label. Only code 6045 produces them, and that code also sets the
 * session status to 4 before anything is shown. Any other code leaves both strings empty and
 * returns without touching the UI. The dialog is built on a ThemedContext, so its style and text
 * colour come from the stored theme id.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.chat.ChatUtils;
import util.PreferenceStore;
import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import theming.ThemedContext;

import com.zoho.expense.R;

public final class ConversationDeletedDialogTask implements Runnable {

    public final ChatFragment fragment;
    public final int code;

    public ConversationDeletedDialogTask(ChatFragment chatFragment, int code) {
        this.fragment = chatFragment;
        this.code = code;
    }

    @Override
    public final void run() {
        int errorCode = code;
        final ChatFragment chatFragment = fragment;

        String message = "";
        String buttonText = "";

        if (errorCode == 6045) {
            message = chatFragment.getString(R.string.mobilisten_conversation_deleted);
            buttonText = chatFragment.getString(R.string.mobilisten_common_okay);
            chatFragment.chatSession.status = 4;
        }

        if (message.isEmpty() || buttonText.isEmpty()) {
            return;
        }

        // getView() returns null once the fragment's view is gone, so the keyboard is only hidden
        // while a view exists.
        if (chatFragment.getView() != null) {
            ChatUtils.hideKeyboard(chatFragment.getView());
        }

        // Pressing the button and any other dismissal both finish the host activity, so every way
        // out of the notice also leaves the chat screen.
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                chatFragment.getActivity().finish();
            }
        };

        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                chatFragment.getActivity().finish();
            }
        };

        ThemedContext themedContext = new ThemedContext(chatFragment.getContext(), PreferenceStore.getThemeResId());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(themedContext);

        View dialogView = chatFragment.getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
        dialogBuilder.setView(dialogView);

        TextView textView = dialogView.findViewById(R.id.siq_dialog_textview);
        // LinkMovementMethod makes any links inside the message text tappable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTypeface(UiUtils.typeface);
        textView.setText(message);
        // The colour is resolved against the themed context, not the fragment's own context, so it
        // follows the stored theme.
        textView.setTextColor(ThemeUtils.resolveThemeColor(themedContext, R.attr.siq_dialog_text_color));

        dialogBuilder.setPositiveButton(buttonText, positiveListener);
        final AlertDialog dialog = dialogBuilder.create();
        // ExpenseAttachmentHandler receives the dialog and the themed context and runs when the
        // dialog is shown. The dismiss listener is set on the created dialog rather than on the
        // builder.
        dialog.setOnShowListener(new ExpenseAttachmentHandler(dialog, themedContext));
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
