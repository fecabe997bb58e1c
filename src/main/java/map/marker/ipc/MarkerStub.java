/*
 * Abstract receiving side for MarkerDelegate calls, with a static converter from IBinder.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends BaseStub implements MarkerDelegate {
    /**
     * Returns null for a null binder. It returns the binder's own MarkerDelegate when
     * queryLocalInterface finds one in this process, and otherwise a MarkerProxy that sends calls
     * across the binder.
     */
    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }
        return new MarkerProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    protected MarkerStub() {
        super(null);
    }
}
