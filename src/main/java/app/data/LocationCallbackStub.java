/*
 * Receives location updates over the binder. Transaction code 1 carries a Location, which is
 * unpacked and forwarded to the listener held by the concrete subclass; that subclass must be a
 * LocationListener2 or the cast fails.
 */
package app.data;

import android.location.Location;
import android.os.Parcel;

import app.location.LocationListener2;

import map.marker.ipc.BaseStub;
import map.marker.ipc.ParcelUtils;

public abstract class LocationCallbackStub extends BaseStub {
    public LocationCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                Location location = (Location) ParcelUtils.readParcelable(parcel, Location.CREATOR);
                ParcelUtils.finishReading(parcel);
                ((LocationListener2) this).listener.onLocationChanged(location);
                // The no-exception reply header is written only after the listener has returned.
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
