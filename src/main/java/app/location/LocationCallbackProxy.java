/*
 * Wraps a remote IBinder and its descriptor as a location callback binder via its base class.
 */
package app.location;

import android.os.IBinder;

public final class LocationCallbackProxy extends we.a_2 implements LocationCallbackBinder {
    public LocationCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
