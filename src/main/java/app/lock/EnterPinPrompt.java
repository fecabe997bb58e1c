/*
 * Runnable that restores the PIN prompt on a PasscodeLockActivity: it clears the code indicators
 * and shows the enter-PIN message in the theme's primary colour.
 */
package app.lock;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;

public final class EnterPinPrompt implements Runnable {
    public final PasscodeLockActivity activity;
    public EnterPinPrompt(PasscodeLockActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.setCodeIndicators(0);
        activity.messageView.setText(activity.getResources().getString(R.string.generalsettings_applock_enter_pin));
        activity.messageView.setTextColor(activity.theme.getPrimaryColor());
        // Cleared last, so keys are accepted again only after the prompt has been reset.
        activity.inputLocked = false;
    }
}
