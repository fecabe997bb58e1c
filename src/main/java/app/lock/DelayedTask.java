package app.lock;

import android.view.KeyEvent;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;
import com.zoho.scanner.xcamera.CameraXManager;

import app.scan2.ScanManager;
import frame.FrameListener;

import java.util.ArrayList;

/**
 * kind 0 resets the PIN prompt on a PasscodeLockActivity. Any other kind expects a CameraXManager
 * as target.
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
            default:
                // The loop body is empty, so this only iterates over the listeners.
                for (FrameListener listener : (ArrayList<FrameListener>) ScanManager.getInstance().frameListeners) {
                }
                // polls again every 200 ms on the camera's background thread
                ((CameraXManager) target).getMBackgroundHandler().postDelayed(this, 200L);
                break;
        }
    }
}
