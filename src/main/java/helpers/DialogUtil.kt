package helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The main screen's alert dialogs, each built ready to show: the positive button runs the given
 * action, the negative one only closes the dialog (or runs its own action when one is given).
 */
object DialogUtil {

    fun openNormalDialog(
        context: Context,
        cancelable: Boolean,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .setNegativeButton(negativeText, null)
            .create()
    }

    fun openConfirmationDialog(
        context: Context,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
            .setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
            .create()
    }

    /** Without a connection the screen has nothing to show: the only button runs the action. */
    fun openNoInternetDialog(context: Context, message: String, onDismiss: () -> Unit): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss() }
            .create()
    }
}
