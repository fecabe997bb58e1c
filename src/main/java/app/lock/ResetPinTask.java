/*
 * Runnable that switches a PasscodeLockActivity to entering a new PIN. It resets the indicators,
 * shows the new-PIN message, hides the forgot key row, sets the activity's mode fields and clears
 * the digits typed so far before unlocking input.
 */
package app.lock;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;

public final class ResetPinTask implements Runnable {
    public final PasscodeLockActivity activity;
    public ResetPinTask(PasscodeLockActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.setCodeIndicators(0);
        activity.messageView.setText(activity.getResources().getString(R.string.generalsettings_applock_enter_new_pin));
        activity.messageView.setTextColor(activity.theme.getPrimaryColor());
        ((LinearLayout)activity.findViewById(R.id.forgotKey)).setVisibility(View.INVISIBLE);
        activity.startedFrom = 101;
        activity.changingPasscode = 1;
        // Clearing digitCount and enteredPin before inputLocked is released makes the next key
        // press start a fresh PIN.
        activity.digitCount = 0;
        activity.enteredPin = "";
        activity.inputLocked = false;
    }
}
