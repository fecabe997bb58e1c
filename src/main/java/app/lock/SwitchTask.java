/*
 * Runnable whose action depends on kind. Kind 0 treats target as a PasscodeLockActivity and
 * restores its new-PIN prompt and input. Any other kind treats target as a SessionHolder and sets
 * its session's active flag to false. A target of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.lock;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;

import biometric.SessionHolder;

public final class SwitchTask implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PasscodeLockActivity activity = (PasscodeLockActivity) target;
                activity.setCodeIndicators(0);
                activity.messageView.setText(activity.getResources().getString(R.string.generalsettings_applock_enter_new_pin));
                activity.messageView.setTextColor(activity.theme.getPrimaryColor());
                activity.inputLocked = false;
                break;
            }
            default:
                ((SessionHolder) target).session.active = false;
                break;
        }
    }
}
