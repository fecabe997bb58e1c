/*
 * Serves four kinds of map callback from one binder stub, choosing the handler by the type fixed
 * at construction rather than by transaction code. Each branch accepts only code 1. Marker and
 * polyline events rebuild the remote object from a binder before notifying the listener, and only
 * the marker branch returns a value.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import listeners.ClickListener;
import listeners.MarkerListener;
import listeners.PolylineListener;
import listeners.ReadyListener;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import map.marker.ipc.BaseStub;
import map.marker.ipc.MarkerDelegate;
import map.marker.ipc.MarkerStub;
import map.marker.ipc.ParcelUtils;
import map.marker.ipc.PolylineDelegate;
import map.marker.ipc.PolylineProxy;

public abstract class MultiTypeStub extends BaseStub {
    // Selects which kind of listener handles incoming calls
    public final int type;

    /**
     * The type must match the listener interface the subclass implements: 0 for ClickListener, 1
     * for MarkerListener, 2 for PolylineListener and anything else for ReadyListener; a mismatch
     * makes the cast in dispatchTransaction throw ClassCastException.
     */
    public MultiTypeStub(String str, int type) {
        super(str);
        this.type = type;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (type) {
            case 0:
                // Click events carry no arguments, so the incoming parcel is neither read nor
                // finished.
                switch (i) {
                    case 1:
                        ((ClickListener) this).listener.onClick();
                        parcel2.writeNoException();
                        return true;
                    default:
                        return false;
                }
            case 1:
                switch (i) {
                    case 1:
                        MarkerDelegate markerDelegate = MarkerStub.asInterface(parcel.readStrongBinder());
                        ParcelUtils.finishReading(parcel);
                        boolean clicked = ((MarkerListener) this).listener.onMarkerClick(new Marker(markerDelegate));
                        parcel2.writeNoException();
                        // The listener's verdict travels back as an int after the no-exception
                        // header, so for example true becomes 1.
                        parcel2.writeInt(clicked ? 1 : 0);
                        return true;
                    default:
                        return false;
                }
            case 2:
                switch (i) {
                    case 1:
                        IBinder binder = parcel.readStrongBinder();
                        PolylineDelegate polylineDelegate;
                        // A null binder yields a null delegate, which is still wrapped in a
                        // Polyline and passed on.
                        if (binder == null) {
                            polylineDelegate = null;
                        } else {
                            // queryLocalInterface returns the delegate object itself when it lives
                            // in this process, so no proxy is needed; otherwise the binder is
                            // wrapped in a PolylineProxy under the same descriptor.
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                            polylineDelegate = local instanceof PolylineDelegate ? (PolylineDelegate) local
                                    : new PolylineProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
                        }
                        ParcelUtils.finishReading(parcel);
                        ((PolylineListener) this).listener.onPolylineClick(new Polyline(polylineDelegate));
                        parcel2.writeNoException();
                        return true;
                    default:
                        return false;
                }
            // Any type other than 0, 1 or 2, including negative values, falls through to the ready
            // handler, which like the click branch reads nothing.
            default:
                switch (i) {
                    case 1:
                        ((ReadyListener) this).listener.onReady();
                        parcel2.writeNoException();
                        return true;
                    default:
                        return false;
                }
        }
    }
}
