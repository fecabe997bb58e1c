/*
 * Builds simple message dialogs with one positive OK button but does not show them, so callers
 * must call show() on the returned dialog.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;

public final class DialogHelper {
    public static AlertDialog showAlertDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        AlertDialog dialogFragmentCreate = builder.create();
        String string = context.getString(R.string.zohoinvoice_android_common_ok);
        // -1 is DialogInterface.BUTTON_POSITIVE; the listener does nothing, so tapping OK only
        // triggers the dialog's usual dismissal.
        dialogFragmentCreate.setButton(-1, string, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        return dialogFragmentCreate;
    }

    public static AlertDialog showAlertDialogWithoutAction(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        AlertDialog dialogFragmentCreate = builder.create();
        String string = context.getString(R.string.zohoinvoice_android_common_ok);
        // A null listener leaves OK only dismissing the dialog, which looks the same to the user
        // as the no-op listener in showAlertDialog.
        dialogFragmentCreate.setButton(-1, string, (DialogInterface.OnClickListener) null);
        return dialogFragmentCreate;
    }
}
