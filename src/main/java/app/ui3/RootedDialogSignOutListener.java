package app.ui3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the callback and logs whether sign out or close was clicked on the rooted device dialog.
 */
public final class RootedDialogSignOutListener implements View.OnClickListener {
    /**
     * Callback invoked before the click is logged.
     */
    public final Function0<Unit> callback;
    /**
     * True tags the click as sign out, and false as close.
     */
    public final boolean isSignOut;

    public RootedDialogSignOutListener(Function0<Unit> callback, boolean isSignOut) {
        this.callback = callback;
        this.isSignOut = isSignOut;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before tracking, so an exception from it skips the event.
        callback.invoke();
        // Log which button was clicked
        if (isSignOut) {
            ZennonixTracker.trackEvent("sign_out_click", "rooted_dialog");
        } else {
            ZennonixTracker.trackEvent("close_button_click", "rooted_dialog");
        }
    }
}
