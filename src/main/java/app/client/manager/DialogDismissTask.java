/*
 * Event task that first tells the host's listener about the dismissal, then closes the dialog only
 * if it is still showing.
 */
package app.client.manager;

import android.app.AlertDialog;

import events.EventTask;

public final class DialogDismissTask extends EventTask {
	public final AlertDialog dialog;
	public final ErrorDialogHost owner;

    public DialogDismissTask(ErrorDialogHost dialogEventHost, AlertDialog dialog2) {
        super(0);
        this.owner = dialogEventHost;
        this.dialog = dialog2;
    }

    @Override
    public final void perform() {
    	this.owner.listener.onDismiss();
        if (this.dialog.isShowing()) {
        	this.dialog.dismiss();
        }
    }
}
