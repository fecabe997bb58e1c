/*
 * Receives point-of-interest taps over the binder. Code 1 carries one PointOfInterest, which is
 * read and finished before being handed to onPoiClick of the listener, so the concrete subclass
 * must be a PoiListener.
 */
package app.data;

import android.os.Parcel;

import listeners.PoiListener;

import com.google.android.gms.maps.model.PointOfInterest;

import map.marker.ipc.BaseStub;
import map.marker.ipc.ParcelUtils;

public abstract class PoiCallbackStub extends BaseStub {
    public PoiCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                PointOfInterest pointOfInterest = (PointOfInterest) ParcelUtils.readParcelable(parcel, PointOfInterest.CREATOR);
                ParcelUtils.finishReading(parcel);
                ((PoiListener) this).listener.onPoiClick(pointOfInterest);
                parcel2.writeNoException();
                return true;
            default:
                // Other codes return false, and neither parcel is read or written.
                return false;
        }
    }
}
