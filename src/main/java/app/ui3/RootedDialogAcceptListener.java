/*
 * Button handler for the rooted device dialog whose steps run in order, so if the callback throws,
 * the event is not tracked and the dialog stays open.
 */
package app.ui3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the callback, logs the accept-risk click and dismisses the dialog.
 */
public final class RootedDialogAcceptListener implements View.OnClickListener {
    public final Function0<Unit> callback;
    public final AlertDialog dialog;

    public RootedDialogAcceptListener(Function0<Unit> callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        callback.invoke();
        ZennonixTracker.trackEvent("accept_risk_and_continue", "rooted_dialog");
        dialog.dismiss();
    }
}
