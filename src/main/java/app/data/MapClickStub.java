/*
 * Receives map positions over the binder. Code 1 carries one LatLng, which is read and finished
 * before being handed to onLatLng of the listener, so the concrete subclass must be a
 * LatLngListener.
 */
package app.data;

import android.os.Parcel;

import listeners.LatLngListener;

import com.google.android.gms.maps.model.LatLng;

import map.marker.ipc.BaseStub;
import map.marker.ipc.ParcelUtils;

public abstract class MapClickStub extends BaseStub {
    public MapClickStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                LatLng latLng = (LatLng) ParcelUtils.readParcelable(parcel, LatLng.CREATOR);
                ParcelUtils.finishReading(parcel);
                ((LatLngListener) this).listener.onLatLng(latLng);
                parcel2.writeNoException();
                return true;
            default:
                // Any other code is left unhandled and reported with false, and the flags argument
                // is never consulted.
                return false;
        }
    }
}
