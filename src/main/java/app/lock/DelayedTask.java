package app.lock;

import android.view.KeyEvent;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;


/**
 * kind 0 resets the PIN prompt on a PasscodeLockActivity. (The shrinker had merged the camera's
 * frame poll into this class as its other kind; it stands in CameraXManager.FramePollTask.)
 */
public final class DelayedTask implements Runnable {
    public final KeyEvent.Callback target;
    public final int kind;

    public DelayedTask(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PasscodeLockActivity activity = (PasscodeLockActivity) target;
                activity.setCodeIndicators(0);
                activity.messageView.setText(activity.getResources().getString(R.string.generalsettings_applock_enter_your_pin));
                activity.messageView.setTextColor(activity.theme.getPrimaryColor());
                activity.inputLocked = false;
                break;
            }
        }
    }
}
