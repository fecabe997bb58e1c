/*
 * Wraps a remote IBinder and its interface descriptor as an availability callback binder, handing
 * both to its base class.
 */
package app.location;

import android.os.IBinder;

public final class AvailabilityCallbackProxy extends we.a_2 implements AvailabilityCallbackBinder {
    public AvailabilityCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
