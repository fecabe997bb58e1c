/*
 * Binds a MarkerDelegate to a remote binder and interface descriptor, adding no calls beyond
 * InterfaceProxy.
 */
package app.data;

import android.os.IBinder;

import map.marker.ipc.InterfaceProxy;

public final class MarkerProxy extends InterfaceProxy implements MarkerDelegate {
    public MarkerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
