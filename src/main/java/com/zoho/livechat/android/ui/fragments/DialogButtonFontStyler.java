/*
 * When the chat fragment's dialog is shown, applies colorAccent from the fragment's context and
 * UiUtils.buttonTypeface to what the dialog's g returns for -2 and -1, the platform's negative and
 * positive button codes.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

import com.zoho.expense.R;

import app.chat3.UiUtils;
import app.chat.ThemeUtils;

public final class DialogButtonFontStyler implements DialogInterface.OnShowListener {
    public final ChatFragment fragment;
    public final androidx.appcompat.app.c_2 dialog;

    public DialogButtonFontStyler(final ChatFragment chatFragment, final androidx.appcompat.app.c_2 dialog) {
        this.fragment = chatFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        this.dialog.g(-2).setTextColor(ThemeUtils.resolveThemeColor(this.fragment.getContext(), R.attr.colorAccent));
        this.dialog.g(-1).setTextColor(ThemeUtils.resolveThemeColor(this.fragment.getContext(), R.attr.colorAccent));
        // Colours match ArticleApi; the typeface is what this listener adds.
        this.dialog.g(-2).setTypeface(UiUtils.buttonTypeface);
        this.dialog.g(-1).setTypeface(UiUtils.buttonTypeface);
    }
}
