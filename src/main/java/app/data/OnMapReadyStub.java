/*
 * Receives the map-ready notification over the binder under a fixed descriptor. It turns the
 * incoming binder into a MapDelegate and passes it to onMapReady, which concrete subclasses
 * implement.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import map.marker.ipc.BaseStub;
import map.marker.ipc.ParcelUtils;

public abstract class OnMapReadyStub extends BaseStub implements OnMapReadyCallback {
    public OnMapReadyStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                IBinder binder = parcel.readStrongBinder();
                MapDelegate mapDelegate;
                // A null binder reaches onMapReady as a null delegate rather than being rejected.
                if (binder == null) {
                    mapDelegate = null;
                } else {
                    // A delegate living in this process is used directly, while a remote one is
                    // wrapped in a MapDelegateProxy bound to the same descriptor.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    mapDelegate = local instanceof MapDelegate ? (MapDelegate) local
                            : new MapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
                }
                ParcelUtils.finishReading(parcel);
                onMapReady(mapDelegate);
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
