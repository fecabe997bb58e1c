/*
 * Builds camera updates by writing map geometry into a request parcel and sending it through the
 * inherited binder proxy. Every method follows the same sequence: obtain a request, write the
 * arguments in a fixed order, send it with a per-operation code, and wrap the reply parcel as an
 * IObjectWrapper through WrapperFactory.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import activities.WrapperFactory;

import map.marker.ipc.InterfaceProxy;
import map.marker.ipc.ParcelUtils;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateProxy extends InterfaceProxy implements CameraUpdateFactory {
    public CameraUpdateProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, latLng);
        return WrapperFactory.wrap(transactForReply(parcel, 8));
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int i) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, latLngBounds);
        // The int must be written after the bounds because a parcel is read back in the same order
        // it was written.
        parcel.writeInt(i);
        return WrapperFactory.wrap(transactForReply(parcel, 10));
    }

    @Override
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, cameraPosition);
        return WrapperFactory.wrap(transactForReply(parcel, 7));
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, latLng);
        // Zoom level is fixed at 15
        parcel.writeFloat(15f);
        return WrapperFactory.wrap(transactForReply(parcel, 9));
    }
}
