/*
 * Shows one-button message dialogs, keeping a failure to show them from reaching the caller.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;

import app.listeners.ViewUtils;

import app.dratania.ToggleClickListener;

import app.kotlin.ItineraryHolder;
import runtime.NullChecks;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

public final class ErrorDialogKt {
    public static final void showMessageDialog(Context context, String message) {
        try {
            // The dialog comes back unshown, so show() is called here. An exception is reported as
            // a non-fatal only when the app delegate exists and has that reporting enabled;
            // otherwise it is dropped.
            DialogHelper.instance.showSingleButtonWarning(context, message, null).show();
        } catch (Exception exception) {
            BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
            if (delegate != null && delegate.nonFatalsEnabled) {
                ZennonixNonFatals.a(exception, null);
            }
        }
    }

    public static final void showInvalidTicketDialog(Context context) {
        // The holder exists before the dialog so the click listener can reach it; its value is
        // filled in right after the dialog is built.
        final ItineraryHolder itineraryHolder = new ItineraryHolder();
        String message = context.getString(R.string.zohoinvoice_android_common_invalid_ticket);
        NullChecks.checkExpression(message, "getString(...)");
        Dialog dialog = DialogHelper.instance.showSingleButtonWarning(context, message, new ToggleClickListener(itineraryHolder, context, 1));
        itineraryHolder.value = dialog;
        try {
            dialog.show();
        } catch (Exception exception) {
            // If the dialog cannot be shown, the same message appears as a toast instead.
            ViewUtils.showToast(context, R.string.zohoinvoice_android_common_invalid_ticket, context, 0);
        }
    }
}
