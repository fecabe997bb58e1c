/*
 * Receives map positions over the binder. Code 1 carries one LatLng that is forwarded to
 * onMapClick of the listener, so the concrete subclass must be a MapClickListener.
 */
package app.data;

import android.os.Parcel;

import listeners.MapClickListener;

import com.google.android.gms.maps.model.LatLng;

import map.marker.ipc.BaseStub;
import map.marker.ipc.ParcelUtils;

public abstract class MapLongClickStub extends BaseStub {
    public MapLongClickStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                LatLng latLng = (LatLng) ParcelUtils.readParcelable(parcel, LatLng.CREATOR);
                ParcelUtils.finishReading(parcel);
                ((MapClickListener) this).listener.onMapClick(latLng);
                // The reply gets its no-exception header only once onMapClick has returned.
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
