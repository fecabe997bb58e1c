/*
 * Dialog click listener with an empty body, so pressing its button leads only to the dialog's
 * default dismissal.
 */
package app.ui3;

import android.content.DialogInterface;

public final class EmptyDialogListenerThree implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
