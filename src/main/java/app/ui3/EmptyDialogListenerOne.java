/*
 * Dialog button listener that does nothing, so a click leads only to the dialog's default
 * dismissal.
 */
package app.ui3;

import android.content.DialogInterface;

public final class EmptyDialogListenerOne implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
