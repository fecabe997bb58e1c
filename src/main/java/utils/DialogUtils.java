/*
 * Shows alert dialogs of two kinds: a message with only an OK button, and a two-button
 * confirmation whose positive button runs a listener the caller supplies. Both build with
 * AlertDialog.Builder and add buttons to the created dialog. Both catch failures from show, so a
 * window problem does not propagate to the caller.
 */
package utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import json.AppLogger;

public final class DialogUtils {
    public static void showMessage(Context context, Object message) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        // The message may be literal text or a string resource id; any other type, null included,
        // shows an empty message.
        if (message instanceof String) {
            string = (String) message;
        } else if (message instanceof Integer) {
            string = context.getString(((Number) message).intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(string);
        AlertDialog dialog = builder.create();
        // -1 is the positive button slot, and the null listener means tapping OK only dismisses
        // the dialog.
        dialog.setButton(-1, context.getString(R.string.zohoinvoice_android_common_ok), (DialogInterface.OnClickListener) null);
        dialog.setOnDismissListener(null);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e2) {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        }
    }

    /**
     * The dialog is returned even when showing failed. The negative button, slot -2, has no
     * listener and only dismisses.
     */
    public static AlertDialog showConfirmDialog(AppCompatActivity appCompatActivity, String message, int positiveTextId, int negativeTextId, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        builder.setTitle("");
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        // Cancelable, so the back key closes the dialog without calling onClickListener.
        dialog.setCancelable(true);
        dialog.setButton(-1, appCompatActivity.getString(positiveTextId), onClickListener);
        dialog.setButton(-2, appCompatActivity.getString(negativeTextId), (DialogInterface.OnClickListener) null);
        dialog.setOnDismissListener(null);
        try {
            dialog.show();
        } catch (Exception unused) {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        }
        return dialog;
    }
}
