/*
 * On show, tints an AlertDialog's negative (-2) and positive (-1) buttons with colorAccent from
 * the given themed context. It also turns off all-caps on the positive button only.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zoho.expense.R;

import theming.ThemedContext;
import app.chat.ThemeUtils;

public final class ExpenseAttachmentHandler implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ThemedContext context;

    public ExpenseAttachmentHandler(final AlertDialog alertDialog, final ThemedContext themedContext) {
        this.dialog = alertDialog;
        this.context = themedContext;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        this.dialog.getButton(-2).setTextColor(ThemeUtils.resolveThemeColor(this.context, R.attr.colorAccent));
        final TextView button = this.dialog.getButton(-1);
        button.setTextColor(ThemeUtils.resolveThemeColor(this.context, R.attr.colorAccent));
        // The negative button keeps its default caps setting.
        button.setAllCaps(false);
    }
}
