package util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;

/**
 * Message dialogs of the record screens.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * A dialog with the message and an OK button; the listener (may be null) gets the button's
     * click. The caller shows it.
     */
    public static AlertDialog getAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.zohoinvoice_android_common_ok, listener)
                .create();
    }
}
